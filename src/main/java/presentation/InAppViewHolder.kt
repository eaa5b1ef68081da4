package presentation

import inapp.InAppController

/** An in-app view with the controller that shows it. */
class InAppViewHolder(@JvmField val controller: InAppController)
