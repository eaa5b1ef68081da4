/*
 * Wraps one agents state as the screen's view state.
 */
package app.base

import app.agent.AgentsState

data class ViewState(val state: AgentsState)
