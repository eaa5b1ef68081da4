package printer

// Stand-in for kotlin-reflect's DescriptorRendererImpl.
class DescriptorPrinter(val options: PrinterOptions)
