// Stand-in for kotlin-reflect's Annotations.
package annotations

interface Annotations
