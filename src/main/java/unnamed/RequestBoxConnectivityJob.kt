package unnamed

/**
 * Checks box connectivity through the view model's handler and stores the resulting state.
 */
class RequestBoxConnectivityJob(private val viewModel: SupportDataViewModel)
{
	suspend fun run()
	{
		val state = viewModel.viewActionHandler.checkBoxConnectivity()
		viewModel.updateState(state)
	}
}
