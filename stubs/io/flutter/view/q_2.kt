// Stand-in for a Flutter engine helper over an executor.
package io.flutter.view

import java.util.concurrent.Executor

class q_2(@JvmField val executor: Executor)
