package vchat.contacts.home

import android.view.View
import vchat.common.viewmodel.MainViewModel

/**
 * The accost entry of the users' home: hands the tap to the main page (through the shared
 * MainViewModel), which offers the one-key accost.
 */
class AccostClickListener(private val viewModel: MainViewModel) : View.OnClickListener {
    override fun onClick(v: View?) {
        viewModel.accostEnter.value = true
    }
}
