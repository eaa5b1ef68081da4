package inapp

/** Shows in-apps, keeping their state changes in the repository. */
class InAppController(val repository: InAppRepository)
