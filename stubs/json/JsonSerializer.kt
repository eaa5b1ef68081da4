// Stand-in for Moshi under another name.
package json

typealias JsonSerializer = com.squareup.moshi.Moshi
