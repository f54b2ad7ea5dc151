/*
 * Gathers nearby cell-tower observations for every SIM subscription that currently has service,
 * and starts fingerprint authentication with an optional crypto object. collectCellInfos runs in
 * three passes. It lists subscription ids: all of them when every permission in
 * SubscriptionHolder.permissions is granted, and otherwise a default-plus-one-per-slot guess. It
 * keeps only those whose ServiceState is neither powered off nor out of service. It then reads
 * each kept subscription's cells, turns each supported radio type into a CellInfoRecord, validates
 * it and merges it into one list. The held Context serves both public instance methods;
 * authenticate does not depend on the cell collection.
 */
package fingerprint.collect;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.SystemClock;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityNr;
import android.telephony.CellIdentityTdscdma;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoTdscdma;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrength;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.ServiceState;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import androidx.compose.foundation.lazy.layout.d0_2;

import java.security.Signature;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.Mac;

import app.spay.FingerprintCrypto;
import biometric.AuthenticationListener;
import callback.FingerprintCallbackAdapter;
import cancellation.CancellationToken;

public final class CellInfoCollector {

    /**
     * Used for every system-service lookup and permission check in both collection passes and in
     * authenticate.
     */
    public final Context context;

    public CellInfoCollector(Context context) {
        this.context = context;
    }

    /**
     * Returns null when the device lacks the fingerprint feature, so callers must check the
     * result; authenticate then does nothing at all.
     */
    public static FingerprintManager getFingerprintManager(Context context) {
        PackageManager pm = context.getPackageManager();
        if (pm.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)) {
            return (FingerprintManager) context.getSystemService(FingerprintManager.class);
        } else {
            return null;
        }
    }

    /**
     * Returns only registered or serving cells across all in-service subscriptions, with
     * duplicates removed by CellInfoRecord equality. A missing SubscriptionManager, a null
     * subscription list or no subscription in service yields an empty list, never null.
     */
    public ArrayList<CellInfoRecord> collectCellInfos() {
        ArrayList<CellInfoRecord> records = new ArrayList<>();
        Context context = this.context;
        ArrayList<SubscriptionSlot> activeSlots = new ArrayList<>(2);
        ArrayList<Integer> activeSubIds = new ArrayList<>(2);

        // Collect subscription slots
        ArrayList<SubscriptionSlot> slots = new ArrayList<>();
        SubscriptionManager subMgr = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        if (subMgr != null) {
            // A single missing permission switches to the fallback below, which needs no access to
            // the subscription list.
            boolean hasAllPermissions = true;
            for (Object perm : SubscriptionHolder.permissions) {
                if (!LocationHelper.hasPermission(context, ((SubscriptionEntry) perm).permission)) {
                    hasAllPermissions = false;
                    break;
                }
            }
            if (!hasAllPermissions) {
                // Fallback when permissions are missing: the default subscription plus one other per SIM slot
                int maxSlots = subMgr.getActiveSubscriptionInfoCountMax();
                int defaultSubId = SubscriptionManager.getDefaultSubscriptionId();
                int sdk = Build.VERSION.SDK_INT;
                // Below API 29 the slot index can't be queried, so slot 0 is assumed; the per-slot
                // loop below then never runs and only the default id is listed.
                int defaultSlot = sdk >= 29 ? SubscriptionManager.getSlotIndex(defaultSubId) : 0;
                slots.add(new SubscriptionSlot(defaultSubId));
                // For each other slot only the first id that differs from the default is taken;
                // e.g. with two slots, the default in slot 0 and slot 1 holding ids {7, 9}, only 7
                // is added.
                if (sdk >= 29 && maxSlots > 1) {
                    for (int slotIndex = 0; slotIndex < maxSlots; slotIndex++) {
                        if (slotIndex != defaultSlot) {
                            int[] slotSubIds = subMgr.getSubscriptionIds(slotIndex);
                            if (slotSubIds != null) {
                                for (int slotSubId : slotSubIds) {
                                    if (slotSubId != defaultSubId) {
                                        slots.add(new SubscriptionSlot(slotSubId));
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // A null list adds no slot, so nothing is collected in the later passes.
                List<SubscriptionInfo> infos = subMgr.getActiveSubscriptionInfoList();
                if (infos != null) {
                    for (SubscriptionInfo info : infos) {
                        if (Build.VERSION.SDK_INT >= 29) {
                            androidx.compose.ui.platform.a2_2.n(info);
                            androidx.compose.ui.platform.a2_2.w(info);
                        } else {
                            String.valueOf(info.getMcc());
                            String.valueOf(info.getMnc());
                        }
                        info.getSimSlotIndex();
                        // Only the subscription id is kept from each SubscriptionInfo; it drives
                        // both later passes.
                        int subId = info.getSubscriptionId();
                        slots.add(new SubscriptionSlot(subId));
                    }
                }
            }
        }

        // Process slots to determine active/idle state
        for (SubscriptionSlot slot : slots) {
            int slotSubId = slot.subscriptionId;
            d0_2 requester;
            // A fresh requester is built for every slot; nothing from it survives this pass.
            if (Build.VERSION.SDK_INT >= 29) {
                requester = new CellInfoRequester(context, slotSubId);
            } else {
                requester = new d0_2(context, slotSubId, 3);
            }
            ServiceState state = null;
            TelephonyManager tm = (TelephonyManager) ((Context) requester.e).getSystemService(Context.TELEPHONY_SERVICE);
            // A value of -1 leaves the manager unscoped; any other value scopes it so the
            // ServiceState belongs to this subscription.
            if (tm != null && requester.d != -1) {
                tm = tm.createForSubscriptionId(requester.d);
            }
            // The reader is created lazily and stored on the requester; with a null
            // TelephonyManager it stays null, no state is read and the slot counts as powered off.
            if (tm != null && requester.f == null) {
                requester.f = new PhoneStateReader((Context) requester.e, tm);
            }
            PhoneStateReader reader = (PhoneStateReader) requester.f;
            if (reader != null) {
                boolean hasPerms = true;
                Context readerCtx = reader.context;
                for ( java.util.Iterator<SubscriptionEntry> it = PhoneStateReader.requiredPermissions.iterator();
                      it.hasNext(); ) {
                    SubscriptionEntry entry = it.next();
                    if (!LocationHelper.hasPermission(readerCtx, entry.permission)) {
                        hasPerms = false;
                        break;
                    }
                }
                // A direct getServiceState call needs every permission in
                // PhoneStateReader.requiredPermissions and can still throw SecurityException; both
                // failures fall back to the reader's own getServiceState.
                if (hasPerms) {
                    try {
                        state = reader.telephonyManager.getServiceState();
                    } catch (SecurityException e) {
                        state = reader.getServiceState();
                    }
                } else {
                    state = reader.getServiceState();
                }
            }
            // A missing state is treated as powered off, so that slot is dropped.
            int svcState = (state != null) ? state.getState() : ServiceState.STATE_POWER_OFF;
            // Skip slots that are powered off or out of service
            if (svcState != ServiceState.STATE_POWER_OFF && svcState != ServiceState.STATE_OUT_OF_SERVICE) {
                activeSlots.add(slot);
            }
        }

        // Collect subscription IDs from active slots
        for (SubscriptionSlot slot : activeSlots) {
            // Order follows the slot list, so after deduplication records from earlier
            // subscriptions come first.
            activeSubIds.add(slot.subscriptionId);
        }

        // Collect cell data per subscription
        for (Integer subId : activeSubIds) {
            Context ctx = this.context;
            int subId2 = subId;
            d0_2 requester;
            // The requester is rebuilt here rather than reused from the state pass; on API 29+ its
            // b override decides which cell list is read.
            if (Build.VERSION.SDK_INT >= 29) {
                requester = new CellInfoRequester(ctx, subId2);
            } else {
                requester = new d0_2(ctx, subId2, 3);
            }
            ArrayList<CellInfoRecord> cellRecords = new ArrayList<>();
            TelephonyManager tm = (TelephonyManager) ((Context) requester.e).getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null && requester.d != -1) {
                tm = tm.createForSubscriptionId(requester.d);
            }
            if (tm != null) {
                // Both clocks are sampled once per subscription, so every cell of that
                // subscription is dated against the same reference instant.
                long bootTimeMs = SystemClock.elapsedRealtime();
                long epochTimeMs = System.currentTimeMillis();
                // The loop needs a non-null list; on API 29+ this is CellInfoRequester.b, which
                // never returns null.
                List<CellInfo> allCellInfo = requester.b(tm);
                for (CellInfo info : allCellInfo) {
                    // getTimeStamp is in nanoseconds since boot; e.g. elapsed 100000 ms and a
                    // stamp of 95,000,000,000 ns give an age of 5000 ms, so the record's time is
                    // the current wall clock minus 5000 ms.
                    long tsMs = bootTimeMs - (info.getTimeStamp() / 1000000);
                    long timestampMillis = epochTimeMs - tsMs;
                    ButtonVariant connStatus = ButtonVariant.None;

                    int apiLevel = Build.VERSION.SDK_INT;
                    // API 28+ maps primary and secondary serving status directly. Otherwise, or
                    // when the status is neither of those, a registered cell counts as Primary and
                    // an unregistered one stays None, which the final merge drops.
                    if (apiLevel >= 28) {
                        int registration = info.getCellConnectionStatus();
                        if (registration == CellInfo.CONNECTION_PRIMARY_SERVING) {
                            connStatus = ButtonVariant.Primary;
                        } else if (registration == CellInfo.CONNECTION_SECONDARY_SERVING) {
                            connStatus = ButtonVariant.Secondary;
                        } else if (info.isRegistered()) {
                            connStatus = ButtonVariant.Primary;
                        }
                    } else {
                        if (info.isRegistered()) {
                            connStatus = ButtonVariant.Primary;
                        }
                    }

                    // Stays null for unsupported radio types, and for NR and TD-SCDMA below API
                    // 29; such cells are skipped.
                    CellInfoRecord record = null;

                    if (info instanceof CellInfoGsm) {
                        CellInfoGsm gsm = (CellInfoGsm) info;
                        CellIdentityGsm identity = gsm.getCellIdentity();
                        java.util.Objects.requireNonNull(identity);
                        int cidRaw = identity.getCid();
                        // Integer.MAX_VALUE is the platform's unavailable marker and becomes -1;
                        // otherwise only the low 16 bits are kept, e.g. 0x1A2B3C4D becomes 0x3C4D.
                        int cid = cidRaw == Integer.MAX_VALUE ? -1 : cidRaw & 0xFFFF;
                        int lacRaw = identity.getLac();
                        int lac = lacRaw == Integer.MAX_VALUE ? -1 : lacRaw & 0xFFFF;
                        String mcc, mnc;
                        // API 28+ returns the MCC and MNC as strings. Older levels map the
                        // MAX_VALUE marker to null and format the int, which drops leading zeros,
                        // e.g. MNC 01 becomes "1".
                        if (apiLevel >= 28) {
                            mcc = identity.getMccString();
                            mnc = identity.getMncString();
                        } else {
                            int mccInt = identity.getMcc();
                            Integer mccObj = mccInt == Integer.MAX_VALUE ? null : mccInt;
                            mcc = mccObj != null ? String.valueOf(mccObj.intValue()) : null;
                            int mncInt = identity.getMnc();
                            Integer mncObj = mncInt == Integer.MAX_VALUE ? null : mncInt;
                            mnc = mncObj != null ? String.valueOf(mncObj.intValue()) : null;
                        }
                        CellSignalStrengthGsm signal = gsm.getCellSignalStrength();
                        int sigLevel = signal.getLevel();
                        int sigStrength = CellInfoRecord.normalizeDbm(signal.getDbm());
                        record = new CellInfoRecord("GSM", cid, lac, mcc, mnc, timestampMillis, connStatus, sigLevel, sigStrength);

                    } else if (info instanceof CellInfoLte) {
                        CellInfoLte lte = (CellInfoLte) info;
                        CellIdentityLte identity = lte.getCellIdentity();
                        java.util.Objects.requireNonNull(identity);
                        int ciRaw = identity.getCi();
                        // LTE cell ids keep 28 bits, e.g. 0x1ABCDEF0 becomes 0x0ABCDEF0; TAC keeps
                        // 16 bits.
                        int ci = ciRaw == Integer.MAX_VALUE ? -1 : ciRaw & 0xFFFFFFF;
                        int tacRaw = identity.getTac();
                        int tac = tacRaw == Integer.MAX_VALUE ? -1 : tacRaw & 0xFFFF;
                        String mcc, mnc;
                        if (apiLevel >= 28) {
                            mcc = identity.getMccString();
                            mnc = identity.getMncString();
                        } else {
                            int mccInt = identity.getMcc();
                            Integer mccObj = mccInt == Integer.MAX_VALUE ? null : mccInt;
                            mcc = mccObj != null ? String.valueOf(mccObj.intValue()) : null;
                            int mncInt = identity.getMnc();
                            Integer mncObj = mncInt == Integer.MAX_VALUE ? null : mncInt;
                            mnc = mncObj != null ? String.valueOf(mncObj.intValue()) : null;
                        }
                        CellSignalStrengthLte signal = lte.getCellSignalStrength();
                        int sigLevel = signal.getLevel();
                        int sigStrength = CellInfoRecord.normalizeDbm(signal.getDbm());
                        record = new CellInfoRecord("LTE", ci, tac, mcc, mnc, timestampMillis, connStatus, sigLevel, sigStrength);

                    } else if (info instanceof CellInfoCdma) {
                        CellInfoCdma cdma = (CellInfoCdma) info;
                        CellIdentityCdma identity = cdma.getCellIdentity();
                        java.util.Objects.requireNonNull(identity);
                        int bsIdRaw = identity.getBasestationId();
                        int bsId = bsIdRaw == Integer.MAX_VALUE ? -1 : bsIdRaw & 0xFFFF;
                        int netIdRaw = identity.getNetworkId();
                        int netId = netIdRaw == Integer.MAX_VALUE ? -1 : netIdRaw & 0xFFFF;
                        int sysIdRaw = identity.getSystemId();
                        // CDMA stores the base station id, network id and system id in the cid,
                        // lac and mcc positions and has no mnc; the system id string is what the
                        // CDMA check below parses.
                        Integer sysId = sysIdRaw == Integer.MAX_VALUE ? null : sysIdRaw;
                        CellSignalStrengthCdma signal = cdma.getCellSignalStrength();
                        int sigLevel = signal.getLevel();
                        int sigStrength = CellInfoRecord.normalizeDbm(signal.getDbm());
                        String sysIdStr = sysId != null ? String.valueOf(sysId.intValue()) : null;
                        record = new CellInfoRecord("CDMA", bsId, netId, sysIdStr, null, timestampMillis, connStatus, sigLevel, sigStrength);

                    } else if (info instanceof android.telephony.CellInfoWcdma) {
                        CellInfoWcdma wcdma = (CellInfoWcdma) info;
                        CellIdentityWcdma identity = wcdma.getCellIdentity();
                        java.util.Objects.requireNonNull(identity);
                        int cidRaw = identity.getCid();
                        // WCDMA cell ids keep 28 bits like LTE, while the LAC keeps 16 bits like
                        // GSM.
                        int cid = cidRaw == Integer.MAX_VALUE ? -1 : cidRaw & 0xFFFFFFF;
                        int lacRaw = identity.getLac();
                        int lac = lacRaw == Integer.MAX_VALUE ? -1 : lacRaw & 0xFFFF;
                        String mcc, mnc;
                        if (apiLevel >= 28) {
                            mcc = identity.getMccString();
                            mnc = identity.getMncString();
                        } else {
                            int mccInt = identity.getMcc();
                            Integer mccObj = mccInt == Integer.MAX_VALUE ? null : mccInt;
                            mcc = mccObj != null ? String.valueOf(mccObj.intValue()) : null;
                            int mncInt = identity.getMnc();
                            Integer mncObj = mncInt == Integer.MAX_VALUE ? null : mncInt;
                            mnc = mncObj != null ? String.valueOf(mncObj.intValue()) : null;
                        }
                        CellSignalStrengthWcdma signal = wcdma.getCellSignalStrength();
                        int sigLevel = signal.getLevel();
                        int sigStrength = CellInfoRecord.normalizeDbm(signal.getDbm());
                        record = new CellInfoRecord("UMTS", cid, lac, mcc, mnc, timestampMillis, connStatus, sigLevel, sigStrength);

                    } else if (apiLevel >= 29) {
                        if (info instanceof android.telephony.CellInfoNr) {
                            android.telephony.CellInfoNr nr = (android.telephony.CellInfoNr) info;
                            // The cast is needed because getCellIdentity on CellInfoNr returns the
                            // base CellIdentity type.
                            CellIdentityNr identity = (CellIdentityNr) nr.getCellIdentity();
                            java.util.Objects.requireNonNull(identity);
                            long nciRaw = identity.getNci();
                            // The NCI is a long with its own Long.MAX_VALUE marker and keeps 36
                            // bits; the TAC keeps 24 bits.
                            long nci = nciRaw == Long.MAX_VALUE ? -1 : nciRaw & 0xFFFFFFFFFL;
                            int tacRaw = identity.getTac();
                            int tac = tacRaw == Integer.MAX_VALUE ? -1 : tacRaw & 0xFFFFFF;
                            CellSignalStrength signal = nr.getCellSignalStrength();
                            String mcc = identity.getMccString();
                            String mnc = identity.getMncString();
                            int sigLevel = signal.getLevel();
                            int sigStrength = CellInfoRecord.normalizeDbm(signal.getDbm());
                            record = new CellInfoRecord("NR", nci, tac, mcc, mnc, timestampMillis, connStatus, sigLevel, sigStrength);

                        } else if (info instanceof android.telephony.CellInfoTdscdma) {
                            CellInfoTdscdma tds = (CellInfoTdscdma) info;
                            CellIdentityTdscdma identity = tds.getCellIdentity();
                            java.util.Objects.requireNonNull(identity);
                            int cidRaw = identity.getCid();
                            // TD-SCDMA uses the same 28-bit cid and 16-bit lac masks as WCDMA.
                            int cid = cidRaw == Integer.MAX_VALUE ? -1 : cidRaw & 0xFFFFFFF;
                            int lacRaw = identity.getLac();
                            int lac = lacRaw == Integer.MAX_VALUE ? -1 : lacRaw & 0xFFFF;
                            CellSignalStrength signal = tds.getCellSignalStrength();
                            String mcc = identity.getMccString();
                            String mnc = identity.getMncString();
                            int sigLevel = signal.getLevel();
                            int sigStrength = CellInfoRecord.normalizeDbm(signal.getDbm());
                            record = new CellInfoRecord("TD-SCDMA", cid, lac, mcc, mnc, timestampMillis, connStatus, sigLevel, sigStrength);
                        }
                    }

                    if (record == null) continue;

                    boolean passCheck;
                    switch (record.radioType) {
                        case "CDMA":
                            // For CDMA, record.mcc holds the system id, which must parse to
                            // 0..32767. A null, empty or non-numeric id fails, because parsing
                            // errors leave the value at -1, and so does a value such as 40000.
                            if (!LocationHelper.isCellInfoValid(record, false, false)) {
                                passCheck = false;
                            } else if (record.mcc != null && !record.mcc.isEmpty()) {
                                int netIdVal = -1;
                                try {
                                    netIdVal = Integer.parseInt(record.mcc);
                                } catch (NumberFormatException e) {
                                    // ignore
                                }
                                passCheck = netIdVal >= 0 && netIdVal <= 32767;
                            } else {
                                passCheck = false;
                            }
                            break;
                        case "NR":
                        case "GSM":
                        case "LTE":
                        case "UMTS":
                        case "TD-SCDMA":
                            // The other radio types are validated with both flags true, unlike
                            // CDMA's false/false.
                            passCheck = LocationHelper.isCellInfoValid(record, true, true);
                            break;
                        default:
                            passCheck = false;
                            break;
                    }

                    if (passCheck) {
                        cellRecords.add(record);
                    }
                }
            }

            // Deduplicate and add to main list
            for (CellInfoRecord cell : cellRecords) {
                // The same cell seen by two subscriptions is kept once, as the first
                // subscription's record.
                if (records.contains(cell)) continue;
                // Cells without a serving or registered status are dropped only here, after
                // validation.
                if (cell.connectionStatus == ButtonVariant.None) continue;
                records.add(cell);
            }
        }

        return records;
    }

    /**
     * Starts a fingerprint scan that reports to callback through FingerprintCallbackAdapter;
     * without fingerprint hardware it returns silently and the callback is never called.
     */
    public void authenticate(FingerprintCrypto cryptoNode, CancellationToken signalBox, AuthenticationListener callback) {
        CancellationSignal signal;
        if (signalBox != null) {
            // Locking on the token ensures the signal is created only once, even if cancelation
            // happens at the same time. A token canceled before any signal existed gets a signal
            // that is already canceled.
            synchronized (signalBox) {
                if (null == signalBox.signal) {
                    CancellationSignal cs = new CancellationSignal();
                    signalBox.signal = cs;
                    if (signalBox.canceled) cs.cancel();
                }
                signal = signalBox.signal;
            }
        } else {
            signal = null;
        }
        FingerprintManager fpm = getFingerprintManager(context);
        if (fpm != null) {
            FingerprintManager.CryptoObject crypto = null;
            // Only one crypto primitive is passed: the cipher first, then the signature, then the
            // MAC. With none of them set, the scan runs without a crypto object.
            if (cryptoNode != null) {
                Mac mac = (Mac) cryptoNode.mac;
                Signature sig = (Signature) cryptoNode.signature;
                Cipher cipher = (Cipher) cryptoNode.cipher;
                if (cipher != null) {
                    crypto = new FingerprintManager.CryptoObject(cipher);
                } else if (sig != null) {
                    crypto = new FingerprintManager.CryptoObject(sig);
                } else if (mac != null) {
                    crypto = new FingerprintManager.CryptoObject(mac);
                }
            }
            fpm.authenticate(crypto, signal, 0, new FingerprintCallbackAdapter(callback), null);
        }
    }
}
