package app.visitor

/**
 * Visits the nodes of a document tree.
 */
interface Visitor
