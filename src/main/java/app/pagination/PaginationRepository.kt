package app.pagination

/**
 * The pages of the chat's history.
 */
class PaginationRepository
