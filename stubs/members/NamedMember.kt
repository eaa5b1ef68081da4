package members

// Stand-in for kotlin-reflect's named declaration.
interface NamedMember {
    val name: String
}
