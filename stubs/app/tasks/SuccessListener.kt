// Stand-in for Play services' OnSuccessListener, as the plugins name it.
package app.tasks

typealias SuccessListener = tasks.SuccessListener
