// Stand-in for Markwon's visitor builder under its obfuscated name.
package T2

typealias y_2 = spans.SpanFactoryBuilder
