package html

/** Fetches an in-app's HTML for its web view. */
class HtmlLoader
