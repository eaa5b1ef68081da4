// Stand-in for Retrofit's call under the code's name: Retrofit's own.
package rest

typealias Call<T> = retrofit2.Call<T>
