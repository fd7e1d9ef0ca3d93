/*
 * Callback that, given a RequestOptions, obtains a BoxClient from ClientRegistry.INSTANCE keyed by
 * config.address, config.options.mode and those options, stores it in resultRef.element and
 * returns it.
 */
package unnamed;

public final class ComputeRequest implements ComposeCallback {
	public final ClientOwner host;

	public final ConnectionConfig config;

	public final oj4 resultRef;

	public ComputeRequest(ClientOwner host, ConnectionConfig config, oj4 resultRef) {
		this.host = host;
		this.config = config;
		this.resultRef = resultRef;
	}

	@Override
	public Object invoke(Object requestInfo) {
		RequestOptions options = (RequestOptions) requestInfo;
		BoxClient boxClient = ClientRegistry.INSTANCE.obtain(new ClientKey(config.address, config.options.mode, options));
		resultRef.element = boxClient;
		return boxClient;
	}
}
