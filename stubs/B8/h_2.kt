// Stand-in for Markwon's spans factory builder under its obfuscated name.
package B8

typealias h_2 = config.ConfigurationBuilder
