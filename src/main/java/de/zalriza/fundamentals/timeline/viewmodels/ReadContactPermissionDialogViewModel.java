/*
 * Holds a contact-permission dialog's title, message and event hub, and lets Android carry them in
 * a Parcel. writeToParcel writes hub, title, then message, and ParcelCreator reads them back in
 * that same order to rebuild the object.
 */
package de.zalriza.fundamentals.timeline.viewmodels;

import android.os.Parcel;
import android.os.Parcelable;
import de.zalriza.fundamentals.timeline.EventHub;

public final class ReadContactPermissionDialogViewModel implements Parcelable {
	public static final Parcelable.Creator CREATOR = new ParcelCreator();
	private EventHub eventHub;
	private final String title;
	private final String message;

	public ReadContactPermissionDialogViewModel(EventHub eventHub, String title, String message) {
		this.eventHub = eventHub;
		this.title = title;
		this.message = message;
	}

	public final EventHub getEventHub() {
		return this.eventHub;
	}

	/**
	 * The hub is the only field that can be replaced after construction.
	 */
	public final void setEventHub(EventHub eventHub) {
		this.eventHub = eventHub;
	}

	public final String getTitle() {
		return this.title;
	}

	public final String getMessage() {
		return this.message;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// The write order must match the read order in createFromParcel.
		parcel.writeSerializable(this.eventHub);
		parcel.writeString(this.title);
		parcel.writeString(this.message);
	}

	public static final class ParcelCreator implements Creator {
		@Override
		public final Object createFromParcel(Parcel in) {
			// Java evaluates arguments left to right, so the reads follow the write order;
			// swapping them would exchange title and message.
			return new ReadContactPermissionDialogViewModel((EventHub) in.readSerializable(), in.readString(), in.readString());
		}

		@Override
		public final Object[] newArray(int size) {
			return new ReadContactPermissionDialogViewModel[size];
		}
	}
}
