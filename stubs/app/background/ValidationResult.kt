// Stand-in for Room's RoomOpenDelegate.ValidationResult.
package app.background

class ValidationResult(@JvmField val isValid: Boolean, @JvmField val expectedFoundMsg: String?)
