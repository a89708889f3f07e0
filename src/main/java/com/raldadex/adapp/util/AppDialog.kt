package com.raldadex.adapp.util

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.raldadex.adapp.R
import com.raldadex.adapp.databinding.DialogAppBinding

/** 全局统一对话框（dialog_app）：单按钮 [alert]、双按钮 [confirm]。iconRes 为 0 时不显示图标。 */
object AppDialog {

    fun alert(context: Context, title: String, message: String, iconRes: Int = 0) {
        val (dialog, b) = build(context, title, message, iconRes)
        b.btnDialogNegative.visibility = View.GONE
        b.btnDialogPositive.setText(R.string.confirm)
        b.btnDialogPositive.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    fun confirm(
        context: Context,
        title: String,
        message: String,
        iconRes: Int = 0,
        confirmText: String? = null,
        cancelText: String? = null,
        cancelable: Boolean = true,
        onCancel: (() -> Unit)? = null,
        onConfirm: () -> Unit
    ) {
        val (dialog, b) = build(context, title, message, iconRes)
        dialog.setCancelable(cancelable)
        // Cancel button, back and outside tap cancel; the confirm button only dismisses.
        dialog.setOnCancelListener { onCancel?.invoke() }
        b.btnDialogPositive.text = confirmText ?: context.getString(R.string.confirm)
        b.btnDialogNegative.text = cancelText ?: context.getString(R.string.cancel)
        b.btnDialogPositive.setOnClickListener { dialog.dismiss(); onConfirm() }
        b.btnDialogNegative.setOnClickListener { dialog.cancel() }
        dialog.show()
    }

    private fun build(context: Context, title: String, message: String, iconRes: Int): Pair<Dialog, DialogAppBinding> {
        val b = DialogAppBinding.inflate(LayoutInflater.from(context))
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(b.root)
        // Transparent window inset by page_pad, as the privacy dialog's outer padding.
        val inset = context.resources.getDimensionPixelSize(R.dimen.page_pad)
        dialog.window?.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), inset))
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        b.tvDialogTitle.text = title
        b.tvDialogMessage.text = message
        b.iconBox.visibility = if (iconRes == 0) View.GONE else View.VISIBLE
        if (iconRes != 0) b.ivDialogIcon.setImageResource(iconRes)
        return dialog to b
    }
}
