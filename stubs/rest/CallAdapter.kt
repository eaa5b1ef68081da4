// Stand-in for Retrofit's call adapter under the code's name: Retrofit's own.
package rest

typealias CallAdapter<R, T> = retrofit2.CallAdapter<R, T>
