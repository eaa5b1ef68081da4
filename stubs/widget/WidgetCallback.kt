// Stand-in for a widget callback type named without members.
package widget

interface WidgetCallback
