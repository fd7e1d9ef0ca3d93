package unnamed

/**
 * Implemented by a fragment of the parent fragment manager to receive the button callback of a [BoxLoginErrorDialogFragment].
 */
interface BoxLoginErrorDialogListener {
	/**
	 * Bound to the negative button; OK only dismisses.
	 */
	fun onErrorDialogConfirmed()
}
