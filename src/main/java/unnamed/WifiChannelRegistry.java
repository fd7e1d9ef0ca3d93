/*
 * Keeps, per network name and channel class, a record of the BSSIDs seen there and their latest
 * signal level. addNetwork turns a channel and band into a start frequency and passes it to
 * updateChannel. updateChannel classifies the frequency, merges the BSSID into that class and
 * removes it from the network's other classes. listDevices reads the records back, and findNetwork
 * reduces their classes to a band mode.
 */
package unnamed;

import de.zalriza.android.wlanapp.models.WifiFrequencyBand;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

public class WifiChannelRegistry implements WifiConfigStore {

	public final LinkedHashMap entries = new LinkedHashMap();

	@Override
	public final void addNetwork(String ssid, int channel, WifiFrequencyBand band, int level, String bssid) {
		IntRange frequencyRange;
		// Only the first value of the range is used. A 5 GHz channel therefore becomes 5035 or
		// 5500, and one in neither sub-band becomes 0, which updateChannel drops as NoClass.
		if(band != WifiFrequencyBand.FREQUENCY_BAND_5GHZ) {
			frequencyRange = band.getFrequencyRange();
		} else {
			// 5 GHz channels map to the frequencies of their sub-band
			IntRange lowChannels = ScanUtils.range5GhzLowerChannels;
			if(channel <= lowChannels.getLast() && lowChannels.getFirst() <= channel) {
				frequencyRange = new IntRange(5035, 5320);
			} else {
				IntRange highChannels = ScanUtils.range5GhzUpperChannels;
				frequencyRange = (channel <= highChannels.getLast() && highChannels.getFirst() <= channel)
						? new IntRange(5500, 5855) : new IntRange(0, 0);
			}
		}
		this.updateChannel(frequencyRange.getFirst(), level, ssid, bssid);
	}

	@Override
	public final BandMode findNetwork(String ssid) {
		List<ConfigProvider> devices = this.listDevices(ssid);
		// No records for the name gives NoClass, and any 6 GHz record gives TriBand56. Both 5 GHz
		// sub-bands together give TriBand55, and anything else, such as 2.4 GHz with one 5 GHz
		// sub-band, gives DualBand.
		if(devices.isEmpty()) {
			return BandMode.NoClass;
		} else {
			Set classes = new LinkedHashSet();
			for(ConfigProvider device : devices) {
				classes.add(device.getConfig());
			}
			if(classes.contains(ChannelClass.Class6)) {
				return BandMode.TriBand56;
			} else {
				return (classes.contains(ChannelClass.ClassLow5) 
						&& classes.contains(ChannelClass.ClassHigh5)) ? BandMode.TriBand55 : BandMode.DualBand;
			}
		}
	}
	
	@Override
	public final List<ConfigProvider> listDevices(String ssid) {
		LinkedHashMap entries = new LinkedHashMap();
		for(Map.Entry entry : ((Set<Map.Entry>)this.entries.entrySet())) {
			if(Intrinsics.areEqual(((Pair)entry.getKey()).getFirst(), ssid)) {
				entries.put(entry.getKey(), entry.getValue());
			}
		}
		return CollectionsKt.sortedWith((Iterable)entries.values(), new ValueComparator<>());
	}
	
	@Override
	public final void updateChannel(int frequency, int level, String ssid, String bssid) {
		// A null bssid throws NullPointerException here, before any state changes.
		bssid.getClass();
		ChannelClass counterpart = ChannelClass.NoClass;
		ChannelClass high5 = ChannelClass.ClassHigh5;
		ChannelClass low5 = ChannelClass.ClassLow5;
		ChannelClass channelClass;
		// Upper bounds are exclusive: 2484 is Class24, while 2485 and 5321 fall to NoClass.
		if(2412 <= frequency && frequency < 2485) {
			channelClass = ChannelClass.Class24;
		} else if(5035 <= frequency && frequency < 5321) {
			channelClass = low5;
		} else if(5500 <= frequency && frequency < 5856) {
			channelClass = high5;
		} else if(5955 <= frequency && frequency < 6416) {
			channelClass = ChannelClass.Class6;
		} else {
			channelClass = ChannelClass.NoClass;
		}
		// A frequency outside every band, or an empty bssid, leaves the map unchanged.
		if(channelClass != ChannelClass.NoClass && bssid.length() != 0) {
			Pair key = new Pair(ssid, channelClass);
			if(channelClass.isFiveGhzSubBand()) {
				// the other 5 GHz sub-band of the same network
				switch(channelClass.ordinal()) {
					// Ordinal 2 pairs with ClassHigh5 and ordinal 3 with ClassLow5. Any other
					// ordinal leaves the counterpart as NoClass.
					case 2:
						counterpart = high5;
						break;
					case 3:
						counterpart = low5;
				}
				Pair counterpartKey = new Pair<>(ssid, counterpart);
				CachedBandRecord existing = (CachedBandRecord)entries.get(key);
				CachedBandRecord newRecord;
				if(existing != null) {
					Set<String> bssids = existing.bssids;
					if(bssids.contains(bssid)) {
						newRecord = CachedBandRecord.copy(existing, level, bssids);
					} else {
						CachedBandRecord counterpartRecord = (CachedBandRecord)entries.get(counterpartKey);
						if(counterpartRecord == null) {
							newRecord = CachedBandRecord.copy(existing, level,
									SetsKt.plus(bssids, bssid));
						} else {
							Set<String> counterpartBssids = counterpartRecord.bssids;
							// Example: Low5 holds {a} and High5 holds {b}. When b is then seen on
							// Low5, the map ends with Low5 {a, b} and no High5 entry.
							if(counterpartBssids.contains(bssid)) {
								// move the bssids of the other sub-band into this one
								Set<String> merged = SetsKt.plus(bssids, (Iterable<String>)counterpartBssids);
								entries.remove(counterpartKey);
								newRecord = CachedBandRecord.copy(existing, level, merged);
							} else {
								newRecord = CachedBandRecord.copy(existing, level,
										SetsKt.plus(bssids, bssid));
							}
						}
					}
					this.entries.put(key, newRecord);
				} else {
					ChannelClass keyClass = (ChannelClass)key.getSecond();
					CachedBandRecord counterpartRecord = (CachedBandRecord)entries.get(counterpartKey);
					// With no record yet, a bssid already held by the other sub-band takes over
					// that record's whole set under this class. Otherwise a set of just this bssid
					// is stored.
					if(counterpartRecord == null) {
						Set singleBssid = SetsKt.setOf(bssid);
						newRecord = new CachedBandRecord(keyClass, level, singleBssid);
					} else {
						Set<String> counterpartBssids = counterpartRecord.bssids;
						if(counterpartBssids.contains(bssid)) {
							entries.remove(counterpartKey);
							newRecord = new CachedBandRecord(keyClass, level, counterpartBssids);
						} else {
							Set singleBssid = SetsKt.setOf(bssid);
							newRecord = new CachedBandRecord(keyClass, level, singleBssid);
						}
					}
					entries.put(key, newRecord);
				}
			} else {
				// Classes other than the two 5 GHz sub-bands always rebuild the record with the
				// new level and the bssid added to any existing set.
				CachedBandRecord existingContents = (CachedBandRecord)entries.get(key);
				Set<String> bssids = SetsKt.plus((existingContents != null) ? existingContents.bssids
						: SetsKt.<String>emptySet(), bssid);
				entries.put(key, new CachedBandRecord(channelClass, level, bssids));
			}
			// remove the bssid from all other channel classes of the network
			String networkSsid = (String)key.component1();
			ChannelClass keyClass = (ChannelClass)key.component2();
			// Runs after every insert, and a class whose set becomes empty loses its entry.
			// Example: with {x} stored under Class24, seeing x at 5500 stores High5 {x} and
			// removes the Class24 entry.
			ArrayList others = new ArrayList<>();
			Iterator iterator = ChannelClass.ALL.iterator();
			while(iterator.hasNext()) {
				Object next = iterator.next();
				if((ChannelClass)next != keyClass) {
					others.add(next);
				}
			}
			for(ChannelClass other : (ArrayList<ChannelClass>)others) {
				Pair otherKey = new Pair(networkSsid, other);
				CachedBandRecord entry = (CachedBandRecord)entries.get(otherKey);
				if(entry != null) {
					Set<String> bssids = entry.bssids;
					if(bssids.contains(bssid)) {
						Set<String> remaining = SetsKt.minus(bssids, bssid);
						if(!remaining.isEmpty()) {
							entries.put(otherKey, CachedBandRecord.copy(entry, entry.level, remaining));
						} else {
							entries.remove(otherKey);
						}
					}
				}
			}
		}
	}
}
