/*
 * Defines a Binder IPC contract for six full-screen video callbacks: show, video-bar click and
 * close, each with and without a Bundle. The abstract stub is the receiving side, and onTransact
 * checks the interface token and dispatches numbered transactions to the subclass's methods.
 * asInterface gives callers either the local stub object, when the binder lives in this process,
 * or a proxy that marshals each call into a Parcel and sends it with the matching code. Both sides
 * must agree on the descriptor string and on the code for every method.
 */
package com.lorradex.adcallback;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.lorradex.annotation.ClassMetadata;

public interface FullScreenVideoListener extends IInterface{
    public void onAdShow() throws RemoteException;
    public void onAdShowWithExtras(Bundle bundle) throws RemoteException;
    public void onAdVideoBarClick() throws RemoteException;
    public void onAdVideoBarClickWithExtras(Bundle bundle) throws RemoteException;
    public void onAdClose() throws RemoteException;
    public void onAdCloseWithExtras(Bundle bundle) throws RemoteException;


    @ClassMetadata(flags = {0,1,266,74})
    public static abstract class FullScreenVideoStub extends Binder implements FullScreenVideoListener{
        // attachInterface registers this object under the descriptor, so queryLocalInterface on
        // the same binder returns it directly and in-process calls skip marshalling.
        public FullScreenVideoStub(){
            this.attachInterface(this, "com.bytedance.sdk.openadsdk.core.IFullScreenVideoAdInteractionListener");
        }
        // Returns null for a null binder; a local object is returned only when it also implements
        // this interface, and otherwise, as for a remote binder, a new proxy wraps obj.
        public static FullScreenVideoListener asInterface(IBinder obj) {
            if(obj==null) {
                return null;
            }else{
                IInterface localObj = obj.queryLocalInterface("com.bytedance.sdk.openadsdk.core.IFullScreenVideoAdInteractionListener");
                if(localObj!=null&&localObj instanceof FullScreenVideoListener){
                    return (FullScreenVideoListener) localObj;
                }else {

                    return new FullScreenVideoProxy(obj);

                }

            }

        }

        // Returns the proxies' static fallback, which each proxy method uses only when transact
        // reports that the code was not handled.
        public static FullScreenVideoListener getDefaultImpl() {
            return FullScreenVideoProxy.defaultImpl;
        }

        public IBinder asBinder(){
            return this;
        }

        // The first branch answers a descriptor query by writing the interface string. Each other
        // known code verifies the token with enforceInterface, reads any arguments in the order
        // the proxy wrote them, invokes the method and writes an empty exception header. Codes do
        // not follow declaration order: 3 maps to onAdVideoBarClickWithExtras and 5 to
        // onAdVideoBarClick. Unknown codes fall through to Binder's default handling.
        public boolean onTransact(int funcCode, Parcel data, Parcel replay,
                                  int flags) throws RemoteException {
            if(funcCode == 1598968902){
                replay.writeString("com.bytedance.sdk.openadsdk.core.IFullScreenVideoAdInteractionListener");
                return true;
            }else{
                // Shared by the Bundle cases; it stays null when the sender wrote a 0 presence
                // flag, so the method then receives a null Bundle.
                Object localObj = null;
                switch (funcCode){

                    case 1:
                        data.enforceInterface("com.bytedance.sdk.openadsdk.core.IFullScreenVideoAdInteractionListener");
                        this.onAdShow();
                        replay.writeNoException();
                        return true;
                    case 2:
                        data.enforceInterface("com.bytedance.sdk.openadsdk.core.IFullScreenVideoAdInteractionListener");
                        // Presence flag: nonzero means a Bundle follows, and it must be read
                        // before createFromParcel to match the proxy's writeInt(1) or writeInt(0).
                        if(data.readInt()!=0){
                            localObj = Bundle.CREATOR.createFromParcel(data);
                        }

                        this.onAdShowWithExtras((Bundle) localObj);
                        replay.writeNoException();
                        return true;
                    case 3:
                        data.enforceInterface("com.bytedance.sdk.openadsdk.core.IFullScreenVideoAdInteractionListener");
                        if(data.readInt()!=0){
                            localObj = Bundle.CREATOR.createFromParcel(data);
                        };
                        this.onAdVideoBarClickWithExtras((Bundle) localObj);
                        replay.writeNoException();
                        return true;
                    case 4:
                        data.enforceInterface("com.bytedance.sdk.openadsdk.core.IFullScreenVideoAdInteractionListener");
                        if(data.readInt()!=0){
                            localObj = Bundle.CREATOR.createFromParcel(data);
                        };
                        this.onAdCloseWithExtras((Bundle) localObj);
                        replay.writeNoException();
                        return true;
                    case 5:
                        data.enforceInterface("com.bytedance.sdk.openadsdk.core.IFullScreenVideoAdInteractionListener");
                        this.onAdVideoBarClick();
                        replay.writeNoException();
                        return true;
                    case 6:
                        data.enforceInterface("com.bytedance.sdk.openadsdk.core.IFullScreenVideoAdInteractionListener");
                        this.onAdClose();
                        replay.writeNoException();
                        return true;

                }

                return super.onTransact(funcCode, data, replay, flags);
            }

        }
        // Client side: each method writes the interface token and then its arguments, calls
        // transact synchronously with flags 0, and rethrows any exception the stub reported.
        @ClassMetadata(flags = {0,1,266,749})
        private static class FullScreenVideoProxy implements FullScreenVideoListener {
            public IBinder binder;
            public static FullScreenVideoListener defaultImpl;

            public FullScreenVideoProxy(IBinder iBinder){
                this.binder = iBinder;
            }

            public IBinder asBinder() {
                return this.binder;
            }

            public void onAdShow() throws RemoteException{
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.bytedance.sdk.openadsdk.core.IFullScreenVideoAdInteractionListener");
                    // If transact returns false and a default implementation is set, the call is
                    // run on that local object instead; otherwise readException rethrows any
                    // exception the stub wrote into the reply.
                    if (!this.binder.transact(1, data, reply, 0) && FullScreenVideoStub.getDefaultImpl() != null) {
                        FullScreenVideoStub.getDefaultImpl().onAdShow();
                    } else {
                        reply.readException();
                    }
                } finally {
                    // Both parcels come from the shared pool and are handed back in finally, so
                    // they are recycled even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            public void onAdShowWithExtras(Bundle bundle) throws RemoteException{
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.bytedance.sdk.openadsdk.core.IFullScreenVideoAdInteractionListener");
                    // A 1 flag followed by the bundle, or a lone 0, lets the stub tell a null
                    // bundle apart from an empty one; for null the parcel carries just the token
                    // and the int 0.
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (!this.binder.transact(2, data, reply, 0) && FullScreenVideoStub.getDefaultImpl() != null) {
                        FullScreenVideoStub.getDefaultImpl().onAdShowWithExtras(bundle);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void onAdVideoBarClickWithExtras(Bundle bundle) throws RemoteException{
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.bytedance.sdk.openadsdk.core.IFullScreenVideoAdInteractionListener");
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Code 3 must match case 3 in onTransact, which dispatches to the bar click
                    // with extras.
                    if (!this.binder.transact(3, data, reply, 0) && FullScreenVideoStub.getDefaultImpl() != null) {
                        FullScreenVideoStub.getDefaultImpl().onAdVideoBarClickWithExtras(bundle);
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
                    data.writeInterfaceToken("com.bytedance.sdk.openadsdk.core.IFullScreenVideoAdInteractionListener");
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Code 4 pairs with case 4, the close-with-extras dispatch.
                    if (!this.binder.transact(4, data, reply, 0) && FullScreenVideoStub.getDefaultImpl() != null) {
                        FullScreenVideoStub.getDefaultImpl().onAdCloseWithExtras(bundle);
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void onAdVideoBarClick() throws RemoteException{
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.bytedance.sdk.openadsdk.core.IFullScreenVideoAdInteractionListener");
                    // Code 5 is the argument-free bar click, so no payload follows the token.
                    if (!this.binder.transact(5, data, reply, 0) && FullScreenVideoStub.getDefaultImpl() != null) {
                        FullScreenVideoStub.getDefaultImpl().onAdVideoBarClick();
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
                    data.writeInterfaceToken("com.bytedance.sdk.openadsdk.core.IFullScreenVideoAdInteractionListener");
                    // Code 6 carries only the token and reaches onAdClose on the stub.
                    if (!this.binder.transact(6, data, reply, 0) && FullScreenVideoStub.getDefaultImpl() != null) {
                        FullScreenVideoStub.getDefaultImpl().onAdClose();
                    } else {
                        reply.readException();
                    }
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

        }
    }
}
