/*
 * Builds list row holders, one row kind per instance. Each constructor fixes kind, the number and
 * layout passed to ItemFactory, and the provider. createViewHolder later asks that provider for a
 * view model and wraps it, with the stored lifecycle owner, in the matching holder class.
 * Constructors differ only by the provider's type and the type of an ignored marker argument. So
 * the same marker type can appear under two provider types.
 */
package app.ui.viewmodel

import android.view.View
import androidx.fragment.app.FragmentViewLifecycleOwner
import androidx.lifecycle.LifecycleOwner
import app.agent.AgentViewHolder
import app.agent.AgentViewModel
import app.agent.AgentViewModelSource
import app.agentmessage.AgentMessageViewModel
import app.chat.ChatImageViewModel
import app.chat.ChatViewHolder
import app.chat.ViewModelSource
import app.chatitem.ChatItemViewModel
import app.picker.ImagePickerViewModel
import app.rating.RatingViewHolder
import com.fensanix.sdk.R
import rating2.RatingViewModel
import app.typing.TypingViewModel
import app.ui.base.BaseViewHolder
import app.ui.base.ItemFactory
import dagger.internal.Provider

class HolderFactory : ItemFactory {
    // Chooses which view model and holder createViewHolder builds
    private val kind: Int
    private val lifecycleOwner: LifecycleOwner
    /**
     * Stored as the common Provider type. createViewHolder casts it back to the class that its
     * kind's constructor received, and every constructor's provider type agrees with its kind.
     */
    private val provider: Provider<Any>

    /**
     * Kind 0, the contact form row: the provider must hand out a ContactFormViewModel, or
     * createViewHolder throws ClassCastException.
     */
    constructor(lifecycleOwner: FragmentViewLifecycleOwner, itemViewModelProvider: ServiceProvider) : super(15, R.layout.item_contact_form) {
        kind = 0
        this.lifecycleOwner = lifecycleOwner
        this.provider = itemViewModelProvider
    }

    constructor(lifecycleOwner: FragmentViewLifecycleOwner, viewModelProvider: ViewModelSource) : super(12, R.layout.item_agent_text) {
        kind = 1
        this.lifecycleOwner = lifecycleOwner
        this.provider = viewModelProvider
    }

    /**
     * A Byte marker with a ViewModelSource gives kind 2. The same marker type with an
     * AgentViewModelSource gives kind 6 instead.
     */
    constructor(
        lifecycleOwner: FragmentViewLifecycleOwner,
        viewModelProvider: ViewModelSource,
        @Suppress("UNUSED_PARAMETER") marker: Byte
    ) : super(13, R.layout.item_client_text) {
        kind = 2
        this.lifecycleOwner = lifecycleOwner
        this.provider = viewModelProvider
    }

    /**
     * The marker's value is never read; only its Int type selects this overload. For example,
     * passing 0 gives kind 4.
     */
    constructor(
        lifecycleOwner: FragmentViewLifecycleOwner,
        viewModelProvider: ViewModelSource,
        @Suppress("UNUSED_PARAMETER") marker: Int
    ) : super(7, R.layout.item_client_image) {
        kind = 4
        this.lifecycleOwner = lifecycleOwner
        this.provider = viewModelProvider
    }

    /**
     * Kind 8 has no branch of its own in createViewHolder and reaches the else branch.
     */
    constructor(
        lifecycleOwner: FragmentViewLifecycleOwner,
        itemViewModelProvider: ViewModelSource,
        @Suppress("UNUSED_PARAMETER") marker: Short
    ) : super(17, R.layout.item_rating) {
        kind = 8
        this.lifecycleOwner = lifecycleOwner
        this.provider = itemViewModelProvider
    }

    constructor(lifecycleOwner: FragmentViewLifecycleOwner, viewModelProvider: AgentViewModelSource) : super(6, R.layout.item_client_document) {
        kind = 5
        this.lifecycleOwner = lifecycleOwner
        this.provider = viewModelProvider
    }

    constructor(
        lifecycleOwner: FragmentViewLifecycleOwner,
        viewModelProvider: AgentViewModelSource,
        @Suppress("UNUSED_PARAMETER") marker: Byte
    ) : super(11, R.layout.item_client_upload) {
        kind = 6
        this.lifecycleOwner = lifecycleOwner
        this.provider = viewModelProvider
    }

    constructor(
        lifecycleOwner: FragmentViewLifecycleOwner,
        viewModelProvider: AgentViewModelSource,
        @Suppress("UNUSED_PARAMETER") marker: Char
    ) : super(10, R.layout.item_client_file) {
        kind = 7
        this.lifecycleOwner = lifecycleOwner
        this.provider = viewModelProvider
    }

    /**
     * There are two Char overloads: a ViewModelSource provider lands here as kind 3, and an
     * AgentViewModelSource one as kind 7.
     */
    constructor(
        lifecycleOwner: FragmentViewLifecycleOwner,
        viewModelProvider: ViewModelSource,
        @Suppress("UNUSED_PARAMETER") marker: Char
    ) : super(9, R.layout.item_agent_image) {
        kind = 3
        this.lifecycleOwner = lifecycleOwner
        this.provider = viewModelProvider
    }

    /**
     * Runs once per created row holder. Each call asks the provider for a view model, so whether
     * rows share one depends on that provider.
     */
    override fun createViewHolder(itemView: View): BaseViewHolder {
        return when (kind) {
            0 -> {
                val viewModel = (provider as ServiceProvider).get() as ContactFormViewModel
                BindingViewHolder(itemView, lifecycleOwner, viewModel)
            }
            1 -> {
                val viewModel = (provider as ViewModelSource).get() as ChatImageViewModel
                ChatViewHolder(itemView, lifecycleOwner, viewModel)
            }
            2 -> {
                val viewModel = (provider as ViewModelSource).get() as AgentMessageViewModel
                ChatViewHolder(itemView, lifecycleOwner, viewModel)
            }
            3 -> {
                val viewModel = (provider as ViewModelSource).get() as ChatItemViewModel
                ChatViewHolder(itemView, lifecycleOwner, viewModel)
            }
            4 -> {
                val viewModel = (provider as ViewModelSource).get() as ChatImageViewModel
                // Uses the same view model class as kind 1, but the extra Byte argument selects
                // another ChatViewHolder constructor.
                ChatViewHolder(itemView, lifecycleOwner, viewModel, 0.toByte())
            }
            5 -> {
                val viewModel = (provider as AgentViewModelSource).get() as AgentViewModel
                AgentViewHolder(itemView, lifecycleOwner, viewModel)
            }
            6 -> {
                val viewModel = (provider as AgentViewModelSource).get() as TypingViewModel
                AgentViewHolder(itemView, lifecycleOwner, viewModel)
            }
            7 -> {
                val viewModel = (provider as AgentViewModelSource).get() as ImagePickerViewModel
                AgentViewHolder(itemView, lifecycleOwner, viewModel)
            }
            else -> {
                val viewModel = (provider as ViewModelSource).get() as RatingViewModel
                RatingViewHolder(itemView, lifecycleOwner, viewModel)
            }
        }
    }
}
