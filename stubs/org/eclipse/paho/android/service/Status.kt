// Stand-in for the Paho Android service's callback status.
package org.eclipse.paho.android.service

enum class Status { OK, ERROR }
