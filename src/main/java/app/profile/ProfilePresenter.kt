/*
 * Keeps the profile id in a StateStore that starts from the id loaded from storage. setId and
 * clear queue updates on the repository thread, and each update is given a transform, a predicate
 * and an on-applied callback that writes the id back to storage. getId and hasId read the current
 * state directly.
 */
package app.profile

import app.state.StateLiveData
import app.state2.StateStore
import app.storage.ProfileStorage
import app.scheduling.SchedulerProvider

internal class ProfilePresenter(
    schedulers: SchedulerProvider,
    private val storage: ProfileStorage
) : StateStore<ProfileState>(schedulers, "Profile", ProfileState(storage.loadId())), ProfileController {

    override fun setId(id: String) {
        updateStateInRepositoryThread {
            setOnApplied {
                it.persistStateId()
            }
            setTransform {
                it.withId(id)
            }
            // The predicate holds only when the new id differs from the current one.
            setPredicate {
                it.getProfileId() != id
            }
        }
    }

    override fun getStateFlow(): StateLiveData {
        return stateFlow
    }

    override fun clear() {
        updateStateInRepositoryThread {
            setOnApplied {
                it.persistStateId()
            }

            setTransform {
                it.resetState()
            }

        }
    }

    /**
     * Reads the current state, so the result depends on updates that have already been applied.
     */
    override fun getId(): String {
        return state.getProfileId()
    }

    override fun hasId(id: String): Boolean {
        return state.getProfileId() == id
    }

    /**
     * Clearing gives an empty id, and persistStateId then saves that empty id to storage.
     */
    private fun ProfileState.resetState(): ProfileState = ProfileState("")
    private fun ProfileState.withId(id: String) = copy(id = id)
    private fun ProfileState.persistStateId() {
        storage.saveId(this.getProfileId())
    }

}
