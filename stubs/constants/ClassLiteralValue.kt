// Stand-in for kotlin-reflect's class literal value.
package constants

class ClassLiteralValue
