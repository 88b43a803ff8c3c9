/*
 * Binder contract with a single method, getRewardExtras, which, unlike the other listeners,
 * returns data: the stub writes an optional Bundle into the reply and the proxy reads it back.
 * asInterface chooses between the local stub and a proxy around a remote binder, and both sides
 * use transaction code 1 and the same descriptor.
 */
package com.lorradex.adcallback;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.lorradex.annotation.ClassMetadata;

public interface RewardAdPlayAgainListener extends IInterface {
    Bundle getRewardExtras(int index) throws RemoteException;
    @ClassMetadata(flags = {0,1,266,475})
    public static abstract class RewardAdPlayAgainStub extends Binder implements RewardAdPlayAgainListener{

        // attachInterface lets queryLocalInterface return this stub directly for in-process
        // callers.
        public RewardAdPlayAgainStub(){
            this.attachInterface(this, "com.bytedance.sdk.openadsdk.core.IRewardAdCustomPlayAgainListener");
        }

        public static RewardAdPlayAgainListener asInterface(IBinder obj){
            if(obj==null){
                return null;
            }else{
                IInterface localObj = obj.queryLocalInterface("com.bytedance.sdk.openadsdk.core.IRewardAdCustomPlayAgainListener");
                if(localObj!=null&&localObj instanceof RewardAdPlayAgainListener){
                    return (RewardAdPlayAgainListener) localObj;
                }else{
                    return new RewardAdPlayAgainProxy(obj);
                }

            }

        }

        // Code 1 reads the index, calls getRewardExtras, then writes the no-exception header
        // followed by the presence flag and bundle; the header must come first because the proxy
        // calls readException before reading the flag.
        public boolean onTransact(int funCode, Parcel data, Parcel replay, int flags) throws RemoteException {
            if(funCode==1598968902){
                replay.writeString("com.bytedance.sdk.openadsdk.core.IRewardAdCustomPlayAgainListener");
                return true;
            }else if(funCode==1){
                 data.enforceInterface("com.bytedance.sdk.openadsdk.core.IRewardAdCustomPlayAgainListener");
                 int index = data.readInt();
                 Bundle bundle = this.getRewardExtras(index);
                 replay.writeNoException();
                 if(bundle!=null){
                     replay.writeInt(1);
                     // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking the bundle as a
                     // method's return value.
                     bundle.writeToParcel(replay,1);
                 }else{
                     replay.writeInt(0);
                 }
                 return true;
            }
            return super.onTransact(funCode, data, replay, flags);
        }

        public static RewardAdPlayAgainListener getDefaultImpl() {
            return RewardAdPlayAgainProxy.defaultImpl;
        }

        public IBinder asBinder(){
            return this;
        }


        @ClassMetadata(flags = {0,1,266,747})
        private static class RewardAdPlayAgainProxy implements RewardAdPlayAgainListener{
            public IBinder binder;
            public  static  RewardAdPlayAgainListener defaultImpl;

            public RewardAdPlayAgainProxy(IBinder iBinder){
                this.binder = iBinder;
            }

            public IBinder asBinder() {
                return binder;
            }

            // Returns null when the remote side returned null, since a 0 presence flag leaves
            // bundle unset.
            public Bundle getRewardExtras(int index) throws RemoteException{
                Bundle bundle = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.bytedance.sdk.openadsdk.core.IRewardAdCustomPlayAgainListener");
                    data.writeInt(index);
                    // The reply is parsed when transact handled the call or no default
                    // implementation exists; only an unhandled transact with a default set
                    // delegates locally, passing the same index.
                    if (this.binder.transact(1, data, reply, 0) || RewardAdPlayAgainStub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            bundle = Bundle.CREATOR.createFromParcel(reply);
                        }
                    } else {
                        bundle = RewardAdPlayAgainStub.getDefaultImpl().getRewardExtras(index);
                    }
                } finally {
                    // Recycling in finally returns both parcels to the pool even if readException
                    // or createFromParcel throws.
                    reply.recycle();
                    data.recycle();
                }
                return bundle;
            }

        }
    }
}
