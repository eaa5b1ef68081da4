// Stand-in for kotlin-reflect's annotation argument visitor.
package visitors

interface ArgumentVisitor
