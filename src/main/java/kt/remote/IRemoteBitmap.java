/*
 * Defines a one-call binder protocol. Proxy writes the interface token and sends
 * TRANSACTION_getBitmap, and Stub's onTransact checks the token, calls the local getBitmap and
 * writes the reply. Both sides must keep the same reply order: the exception header, then a 1/0
 * presence flag, then the bitmap.
 */
package kt.remote;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Hands a bitmap over by binder reference (interface "com.shop.kt.IRemoteBitmap"): a Stub serves it,
 * a Proxy fetches it from another process.
 */
public interface IRemoteBitmap extends IInterface {
    String DESCRIPTOR = "com.shop.kt.IRemoteBitmap";

    Bitmap getBitmap() throws RemoteException;

    abstract class Stub extends Binder implements IRemoteBitmap {
        static final int TRANSACTION_getBitmap = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            // Registering the descriptor lets queryLocalInterface on this binder return this
            // object within the same process.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_getBitmap) {
                // Throws SecurityException when the caller's token is not DESCRIPTOR.
                data.enforceInterface(DESCRIPTOR);
                Bitmap bitmap = getBitmap();
                reply.writeNoException();
                if (bitmap != null) {
                    // The flag lets a null bitmap cross the binder: 0 alone means null, and 1 is
                    // followed by the bitmap.
                    reply.writeInt(1);
                    bitmap.writeToParcel(reply, 0);
                } else {
                    reply.writeInt(0);
                }
                return true;
            }
            // Any other code, including the binder's built-in ones, gets Binder's default
            // handling.
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements IRemoteBitmap {
            private final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public Bitmap getBitmap() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getBitmap, data, reply, 0);
                    // Rethrows an exception the remote side reported, before the flag is read.
                    reply.readException();
                    return reply.readInt() != 0 ? Bitmap.CREATOR.createFromParcel(reply) : null;
                } finally {
                    // Parcels come from a pool and are recycled in finally, even when transact
                    // throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
