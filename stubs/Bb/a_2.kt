// Stand-in for OkHttp's ConnectionShutdownException.
package Bb

import java.io.IOException

class a_2 : IOException()
