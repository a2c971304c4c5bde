/*
 * Reads the number from FileDescriptor's private fd field by reflection. DocumentsTest then
 * resolves that number through /proc/self/fd.
 */
package shadows;

import android.os.ParcelFileDescriptor;

import java.io.FileDescriptor;
import java.lang.reflect.Field;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowParcelFileDescriptor;

/** Robolectric's detachFd fails on the JVM; this one hands over the real descriptor number. */
@Implements(ParcelFileDescriptor.class)
public class DetachFdShadow extends ShadowParcelFileDescriptor {
   @RealObject
   private ParcelFileDescriptor realObject;

   @Implementation
   public int detachFd() {
      try {
         FileDescriptor descriptor = realObject.getFileDescriptor();
         Field fd = FileDescriptor.class.getDeclaredField("fd");
         fd.setAccessible(true);
         int number = fd.getInt(descriptor);
         // Setting the field to -1 means this object no longer holds the number, so closing it
         // leaves the returned descriptor open.
         fd.setInt(descriptor, -1);
         return number;
      } catch (ReflectiveOperationException e) {
         throw new IllegalStateException(e);
      }
   }
}
