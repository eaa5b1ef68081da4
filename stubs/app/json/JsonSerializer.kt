// Stand-in for Moshi, as the socket masker names it.
package app.json

typealias JsonSerializer = json.JsonSerializer
