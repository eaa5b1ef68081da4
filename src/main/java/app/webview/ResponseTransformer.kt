package app.webview

/** The callbacks of channel results and API answers. */
typealias ResponseTransformer = app.mapper.ResponseMapper
