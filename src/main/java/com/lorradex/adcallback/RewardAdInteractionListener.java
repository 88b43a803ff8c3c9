/*
 * Applies the same Binder pattern to nine reward-ad callbacks: show, click and close with and
 * without a Bundle, a plain reward verification, and two reward verifications carrying a verified
 * flag and an amount, one with a name and error details and one with a Bundle. The stub unmarshals
 * transaction codes 1 to 9 into calls on its subclass, and the proxy that asInterface returns for
 * non-local binders marshals each call under the same code. Argument order in the proxy's writes
 * and the stub's reads must stay identical, or the receiver reads fields as the wrong types.
 */
package com.lorradex.adcallback;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.lorradex.annotation.ClassMetadata;

public interface RewardAdInteractionListener extends IInterface{
    void onAdShow() throws RemoteException;
    void onAdShowWithExtras(Bundle bundle) throws RemoteException;
    void onRewardVerifyWithExtras(boolean bool, int reward, Bundle bundle) throws RemoteException;
    void onRewardVerifyDetailed(boolean bool, int reward, String rewardname, int errorcode, String errormessage) throws RemoteException;
    void onAdClick() throws RemoteException;
    void onAdClickWithExtras(Bundle bundle) throws RemoteException;
    void onAdClose() throws RemoteException;
    void onAdCloseWithExtras(Bundle bundle) throws RemoteException;
    void onRewardVerify() throws RemoteException;

    @ClassMetadata(flags = {0,1,266,408})
    public  static abstract class RewardAdInteractionStub extends Binder implements RewardAdInteractionListener{

        // Registering under the descriptor lets asInterface hand back this object itself when the
        // binder is in-process.
        public RewardAdInteractionStub() {
            this.attachInterface(this, "com.bytedance.sdk.openadsdk.core.IRewardAdInteractionListener");
        }

        // Returns null for null, the local object when it implements this interface, and otherwise
        // a new proxy around the binder.
        public static RewardAdInteractionListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface localObj = obj.queryLocalInterface("com.bytedance.sdk.openadsdk.core.IRewardAdInteractionListener");
                if (localObj != null && localObj instanceof RewardAdInteractionListener) {
                    return (RewardAdInteractionListener) localObj;
                } else {

                    return new RewardAdInteractionProxy(obj);

                }
            }
        }

        // Fallback consulted by proxy methods only after transact returns false.
        public static RewardAdInteractionListener getDefaultImpl() {
            return RewardAdInteractionProxy.defaultImpl;
        }
        public  IBinder asBinder(){
            return this;
        }



        // Code mapping: 1 show, 2 show with extras, 3 click with extras, 4 close with extras, 5
        // click, 6 close, 7 detailed verification, 8 verification with extras, 9 plain
        // verification. Each case checks the token first; enforceInterface throws when the caller
        // wrote a different descriptor. Unhandled codes go to Binder's default handling.
        public boolean onTransact(int funCode, Parcel data, Parcel replay, int flags) throws RemoteException {
            if(funCode==1598968902){
                replay.writeString("com.bytedance.sdk.openadsdk.core.IRewardAdInteractionListener");
                return true;
            }else{
               switch (funCode){
                   case 1:
                       data.enforceInterface("com.bytedance.sdk.openadsdk.core.IRewardAdInteractionListener");
                       this.onAdShow();
                       replay.writeNoException();
                       return true;
                   case 2:
                       data.enforceInterface("com.bytedance.sdk.openadsdk.core.IRewardAdInteractionListener");
                       // Declared in case 2 but in scope for the whole switch; case 4 reuses it
                       // and assigns it on both branches before use, because a value set in case 2
                       // never carries over into another transaction.
                       Bundle extras=null;
                       if(data.readInt()!=0){
                           extras = Bundle.CREATOR.createFromParcel(data);
                       }
                       this.onAdShowWithExtras(extras);
                       replay.writeNoException();
                       return true;
                    case 3:
                        data.enforceInterface("com.bytedance.sdk.openadsdk.core.IRewardAdInteractionListener");
                        Bundle clickExtras;
                        // A nonzero flag means the proxy wrote a bundle right after it; zero
                        // leaves clickExtras null.
                        if (data.readInt() != 0) {
                            clickExtras = Bundle.CREATOR.createFromParcel(data);
                        } else {
                            clickExtras = null;
                        }

                        this.onAdClickWithExtras(clickExtras);
                        replay.writeNoException();
                        return true;
                    case 4:
                        data.enforceInterface("com.bytedance.sdk.openadsdk.core.IRewardAdInteractionListener");
                        if (data.readInt() != 0) {
                            extras = Bundle.CREATOR.createFromParcel(data);
                        } else {
                            extras = null;
                        }

                        this.onAdCloseWithExtras(extras);
                        replay.writeNoException();
                        return true;
                   case 5:
                       data.enforceInterface("com.bytedance.sdk.openadsdk.core.IRewardAdInteractionListener");
                       this.onAdClick();
                       replay.writeNoException();
                       return true;
                   case 6:
                       data.enforceInterface("com.bytedance.sdk.openadsdk.core.IRewardAdInteractionListener");
                       this.onAdClose();
                       replay.writeNoException();
                       return true;
                    case 7:
                        data.enforceInterface("com.bytedance.sdk.openadsdk.core.IRewardAdInteractionListener");
                        // Five values are read in exactly the order the proxy wrote them. For
                        // example, a proxy call with (true, 10, "coin", 0, null) arrives as int 1,
                        // int 10, the string, int 0 and a null string, and yields the same five
                        // arguments here.
                        boolean verified;
                        int reward;
                        String rewardName;
                        int errorCode;
                        String errorMessage;
                         // Any nonzero int counts as true, while the proxy only ever writes 1 or
                         // 0.
                         verified = data.readInt() != 0;
                         reward = data.readInt();
                         rewardName = data.readString();
                         errorCode = data.readInt();
                         errorMessage = data.readString();
                        this.onRewardVerifyDetailed(verified, reward, rewardName, errorCode, errorMessage);
                        replay.writeNoException();
                        return true;
                   case 8:
                       data.enforceInterface("com.bytedance.sdk.openadsdk.core.IRewardAdInteractionListener");
                       // Case 8 layout: verified flag, amount, then a Bundle presence flag and the
                       // optional bundle.
                       boolean rewardVerified = data.readInt() != 0;
                       int rewardAmount = data.readInt();
                       Bundle rewardExtras;
                       if (data.readInt() != 0) {
                           rewardExtras = Bundle.CREATOR.createFromParcel(data);
                       } else {
                           rewardExtras = null;
                       }

                       this.onRewardVerifyWithExtras(rewardVerified, rewardAmount, rewardExtras);
                       replay.writeNoException();
                       return true;
                    case 9:
                        data.enforceInterface("com.bytedance.sdk.openadsdk.core.IRewardAdInteractionListener");
                        this.onRewardVerify();
                        replay.writeNoException();
                        return true;

               }
                return super.onTransact(funCode, data, replay, flags);
            }
        }
        // Client side used for binders from another process; every method marshals its arguments
        // after the token, transacts with the same code the stub dispatches on, and recycles both
        // parcels in finally.
        @ClassMetadata(flags = {0,1,266,897})
        private  static  class RewardAdInteractionProxy implements RewardAdInteractionListener{
            public  IBinder binder;
            public  static RewardAdInteractionListener defaultImpl;
            public RewardAdInteractionProxy(IBinder iBinder){
                this.binder = iBinder;
            }
            public IBinder asBinder() {
                return binder;
            }

            public void onAdShow() throws RemoteException{
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try{
                    data.writeInterfaceToken("com.bytedance.sdk.openadsdk.core.IRewardAdInteractionListener");
                    // Falls back to the default implementation only when transact returns false
                    // and one is set; otherwise readException rethrows any exception the stub
                    // reported.
                    if(!this.binder.transact(1, data, reply, 0) && RewardAdInteractionStub.getDefaultImpl() != null) {
                        RewardAdInteractionStub.getDefaultImpl().onAdShow();
                    }else{
                        reply.readException();
                    }
                }finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void onAdShowWithExtras(Bundle bundle) throws RemoteException{
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.bytedance.sdk.openadsdk.core.IRewardAdInteractionListener");
                    // Writes the presence flag before the bundle so case 2 in onTransact knows
                    // whether to read one; a null bundle sends only the int 0.
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    if (!this.binder.transact(2, data, reply, 0) && RewardAdInteractionStub.getDefaultImpl() != null) {
                        RewardAdInteractionStub.getDefaultImpl().onAdShowWithExtras(bundle);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void onAdClickWithExtras(Bundle bundle) throws RemoteException{
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.bytedance.sdk.openadsdk.core.IRewardAdInteractionListener");
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // Code 3 is the click with extras, matching case 3 in the stub.
                    if (!this.binder.transact(3, data, reply, 0) && RewardAdInteractionStub.getDefaultImpl() != null) {
                        RewardAdInteractionStub.getDefaultImpl().onAdClickWithExtras(bundle);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void onAdCloseWithExtras(Bundle bundle) throws RemoteException{
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.bytedance.sdk.openadsdk.core.IRewardAdInteractionListener");
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // Code 4 routes to onAdCloseWithExtras on the receiving side.
                    if (!this.binder.transact(4, data, reply, 0) && RewardAdInteractionStub.getDefaultImpl() != null) {
                        RewardAdInteractionStub.getDefaultImpl().onAdCloseWithExtras(bundle);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            // Uses code 9, the last case in onTransact, with no payload after the token.
            public void onRewardVerify() throws RemoteException{
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.bytedance.sdk.openadsdk.core.IRewardAdInteractionListener");
                    if (!this.binder.transact(9, data, reply, 0) && RewardAdInteractionStub.getDefaultImpl() != null) {
                        RewardAdInteractionStub.getDefaultImpl().onRewardVerify();
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void onAdClose() throws RemoteException{
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.bytedance.sdk.openadsdk.core.IRewardAdInteractionListener");
                    // Code 6 is the plain close; code 4 is the variant with extras.
                    if (!this.binder.transact(6, data, reply, 0) && RewardAdInteractionStub.getDefaultImpl() != null) {
                        RewardAdInteractionStub.getDefaultImpl().onAdClose();
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void onAdClick() throws RemoteException{
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.bytedance.sdk.openadsdk.core.IRewardAdInteractionListener");
                    // Code 5 is the click without extras.
                    if (!this.binder.transact(5, data, reply, 0) && RewardAdInteractionStub.getDefaultImpl() != null) {
                        RewardAdInteractionStub.getDefaultImpl().onAdClick();
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            // The boolean travels as int 1 or 0, and either string may be null since writeString
            // accepts null and the stub's readString returns it unchanged.
            public void onRewardVerifyDetailed(boolean bool, int reward, String rewardname, int errorcode, String errormessage) throws RemoteException{
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.bytedance.sdk.openadsdk.core.IRewardAdInteractionListener");
                    data.writeInt(bool ? 1 : 0);
                    data.writeInt(reward);
                    data.writeString(rewardname);
                    data.writeInt(errorcode);
                    data.writeString(errormessage);
                    if (!this.binder.transact(7, data, reply, 0) && RewardAdInteractionStub.getDefaultImpl() != null) {
                        RewardAdInteractionStub.getDefaultImpl().onRewardVerifyDetailed(bool, reward, rewardname, errorcode, errormessage);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            // Layout mirrors case 8; for example, (false, 0, null) sends int 0, int 0, then
            // presence flag 0 with no bundle bytes.
            public void onRewardVerifyWithExtras(boolean bool, int reward, Bundle bundle) throws RemoteException{
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.bytedance.sdk.openadsdk.core.IRewardAdInteractionListener");
                    data.writeInt(bool ? 1 : 0);
                    data.writeInt(reward);
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    if (!this.binder.transact(8, data, reply, 0) && RewardAdInteractionStub.getDefaultImpl() != null) {
                        RewardAdInteractionStub.getDefaultImpl().onRewardVerifyWithExtras(bool, reward, bundle);
                    } else {
                        reply.readException();
                    }
                }finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

    }

}
