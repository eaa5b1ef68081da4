package printer

// Stand-in for kotlin-reflect's DescriptorRendererOptionsImpl.
class PrinterOptions {
    var locked = false
    var verbose: Boolean by OptionProperty(false, this)
    var withDefinedIn: Boolean by OptionProperty(true, this)
}
