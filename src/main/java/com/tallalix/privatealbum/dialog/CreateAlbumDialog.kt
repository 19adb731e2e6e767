/*
 * Shows a rounded alert dialog with a title and a name field. Confirm passes the entered name to
 * the callback and closes the dialog, while Cancel only closes it.
 */
package com.tallalix.privatealbum.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.tallalix.privatealbum.R
import com.tallalix.privatealbum.databinding.CreateAlbumDialogBinding

/**
 * The title and the callback come only through the constructor, not through fragment arguments, so
 * an instance the system recreates holds the empty title and the no-op callback.
 */
class CreateAlbumDialog(
    var title: String = "", private var clickListener: (String) -> Unit = {},

    ) : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored after a rotation, the dialog has lost its title and callback, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        val binding = CreateAlbumDialogBinding.inflate(layoutInflater)
        builder.setView(binding.root)
        binding.tvTitle.text = title
        binding.btnCancel.setOnClickListener { dismiss() }
        binding.btnConfirm.setOnClickListener {
            // Null, empty or whitespace-only input shows the error on the field and keeps the
            // dialog open. Otherwise the callback gets the raw text, untrimmed.
            if (binding.editName.text.isNullOrBlank() ) {
                binding.editName.error = getString(R.string.pa_album_name_cannot_empty)
            } else {
                clickListener.invoke(binding.editName.text.toString())
                dismiss()
            }

        }

        val dialog = builder.create()
        dialog.window!!.setBackgroundDrawableResource(R.drawable.c_dialog_bg_radius_35)

        return dialog
    }


}
