package printer

// Stand-in for kotlin-reflect's renderer option change applied to a copy of the options.
object PrinterOptionChanges {
    var copyChange: (PrinterOptions) -> Unit = {}
}
