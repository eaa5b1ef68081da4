// Stand-in for Retrofit's call that calls back on an executor: the call it runs.
package app.http

class ExecutorCall(@JvmField val delegate: retrofit2.Call<*>)
