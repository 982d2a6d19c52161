/*
 * Shows the no-internet screen, whose only action is a retry button that asks MainActivity to set
 * up its network manager again. The view binding lives in a nullable backing field: it is created
 * in onCreateView and cleared in onDestroy.
 */
package ch.brivono.synetor.android.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ch.brivono.synetor.android.MainActivity
import ch.brivono.synetor.android.databinding.FragmentNoInternetBinding

class NoInternetFragment :  Fragment() {

    companion object {
        /**
         * Attaches an empty argument bundle; the fragment reads no arguments.
         */
        fun newInstance(): NoInternetFragment {
            val fragment = NoInternetFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }

        const val TAG = "NoInternetFragment"
    }

    // This property is only valid between onCreateView and onDestroy.
    private val binding get() = requireNotNull(_binding)
    private var _binding: FragmentNoInternetBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentNoInternetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUiListeners()
    }

    private fun setupUiListeners() {
        // The safe cast makes the button do nothing when the host is not MainActivity.
        binding.noInternetRetryButton.setOnClickListener {
            (activity as? MainActivity)?.setupNetworkManager()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the field drops the references to the inflated views; any later binding access
        // fails in requireNotNull.
        _binding = null
    }


}
