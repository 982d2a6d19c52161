/*
 * Shows a full-screen alert whose title and subtitle depend on the AlertType stored in the
 * arguments by newInstance. onCreate reads the type back. View creation fills the texts and wires
 * the buttons, and onStart stretches the window over the screen with a transparent, undimmed
 * background. Closing through the simple button or the cancel view switches the activity status
 * bar to dark and hides the alert through the parent fragment's child manager.
 */
package ch.brivono.synetor.android.views.dialogfragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import ch.brivono.synetor.android.MainActivity
import ch.brivono.synetor.android.R
import ch.brivono.synetor.android.databinding.DialogFragmentAlertBinding
import ch.brivono.synetor.android.extensions.general.hideAlertDialog
import ch.brivono.synetor.android.utils.MainStatusBarType

class AlertDialogFragment : DialogFragment() {

    private var _binding: DialogFragmentAlertBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroy clears the backing field.
     */
    private val binding: DialogFragmentAlertBinding get() = requireNotNull(_binding)

    private lateinit var alertType: AlertType


    /*
     * Life cycle
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The argument holds the enum name written by newInstance; missing arguments or an
        // unrecognised name fall back to Canton.
        alertType = (arguments?.getString(ARG_ALERT_TYPE) ?: AlertType.Canton.toString())
            .let { typeString ->
                when(typeString) {
                    AlertType.Canton.toString() -> AlertType.Canton
                    AlertType.InformationRecommendation.toString() -> AlertType.InformationRecommendation
                    else -> AlertType.Canton
                }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogFragmentAlertBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUiViews()
        setupUiListeners()
    }

    override fun onStart() {
        super.onStart()

        // Fullscreen dialog
        dialog?.apply {
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Transparent background lets the layout draw its own backdrop instead of the default
            // dialog frame.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Removes the dimming normally drawn behind dialogs.
            window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }


    /*
     * Methods
     */

    private fun setupUiViews() {
        // Any type other than Canton gets the info title and subtitle.
        binding.apply {
            (if(alertType == AlertType.Canton) R.string.alert_canton_title else R.string.alert_info_title)
                .also { alertDialogTitle.text = getString(it) }

            (if(alertType == AlertType.Canton) R.string.alert_canton_subtitle else R.string.alert_info_subtitle)
                .also { alertDialogSubtitle.text = getString(it) }

            // Only the simple button stays visible, labelled as an acknowledgement.
            alertDialogSolidButton.visibility = View.GONE
            alertDialogSimpleButton.text = getString(R.string.i_got_it_button)
        }
    }

    private fun setupUiListeners() {
        binding.apply {
            alertDialogSolidButton.setOnClickListener {  }
            alertDialogSimpleButton.setOnClickListener { closeDialog() }
            alertDialogCancelView.setOnClickListener { closeDialog() }
        }
    }

    private fun closeDialog() {
        (activity as? MainActivity)?.setupStatusBar(MainStatusBarType.Dark)
        // With no parent fragment the call chain stops at null and nothing is hidden; the status
        // bar is still changed.
        parentFragment?.childFragmentManager?.hideAlertDialog()
    }


    /*
     * Public API
     */

    companion object {
        const val TAG = "AlertDialogFragment"
        private const val ARG_ALERT_TYPE = "ARG_ALERT_TYPE"

        /**
         * The type travels as its name string so it survives fragment recreation; onCreate maps it
         * back.
         */
        fun newInstance(alertType: AlertType) = AlertDialogFragment().apply {
            arguments = Bundle().apply {
                this.putString(ARG_ALERT_TYPE, alertType.toString())
            }
        }
    }
}
