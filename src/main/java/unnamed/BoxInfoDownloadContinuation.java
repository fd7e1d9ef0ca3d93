/*
 * Holds the resume state of fetchBoxInfo: t stores the incoming result, sets the sign bit of label
 * and re-enters BoxInfoDownloader.fetchBoxInfo with this object.
 */
package unnamed;

@i11(c = "de.zalriza.android.wlanapp.tasks.JasonBoxInfoDownload", f = "JasonBoxinfoDownload.kt", l = 27, m = "doInBackground$suspendImpl", v = 2)
public final class BoxInfoDownloadContinuation extends vv0
{
	/**
	 * label, result, L$0 and L$1 persist between re-entries because fetchBoxInfo receives this
	 * same object each time.
	 */
	int label;
	Object result, L$0, L$1;
	final BoxInfoDownloader owner;

	public BoxInfoDownloadContinuation(BoxInfoDownloader downloader, vv0 continuation)
	{
		super(continuation);
		this.owner = downloader;
	}

	@Override
	public final Object t(Object obj)
	{
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		return BoxInfoDownloader.fetchBoxInfo(this.owner, this);
	}
}
