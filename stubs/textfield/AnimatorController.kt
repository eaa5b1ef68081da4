// Stand-in for Material's dropdown end icon: a click opens its popup, the next closes it.
package textfield

class AnimatorController {
    var isPopupShowing = false
        private set

    fun handleClick() {
        isPopupShowing = !isPopupShowing
    }
}
