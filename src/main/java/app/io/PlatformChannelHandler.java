/*
 * Stands in for many single-method callbacks: the constructor stores an untyped payload and an
 * integer kind, and each interface method casts payload to the type it needs. Methods a, accept
 * and c switch on kind to choose a behaviour, while the others use payload directly. A handler
 * therefore works only for the methods that match the payload it was built with, and a mismatch
 * fails with ClassCastException. The largest path, n, dispatches on the string in call.q to open,
 * create or pick documents through the activity and its content resolver, answering through
 * result.
 */
package app.io;

import C0.w_2;

import F0.q_2;

import J3.n;

import K.K_2;

import K0.h_2;
import K0.v_2;

import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.provider.DocumentsContract;
import android.provider.Settings;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.view.inputmethod.InputConnection;

import com.doorstep.app.MainActivity;

import com.google.common.collect.ImmutableList;

import f0.B_2;
import f0.D_2;
import f0.G_2;
import f0.J_2;
import f0.S;

import h1.i_2;

import i0.g;
import i0.l_2;
import i0.s_2;

import j0.u_2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

import k.r_2;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import m0.y_2;

import org.json.JSONException;
import org.json.JSONObject;

import r1.C_2;

public final class PlatformChannelHandler implements D4.b_2, q_2, J3.c, h_2, V3.c, g, l_2, u_2, n {

   /**
    * Selects the branch in a, accept and c; the cases there are 10, 13 to 18, 20 to 22 and 25, and
    * any other value takes each switch's default.
    */
   public final int kind;
   /**
    * Typed only by the cast at each use, e.g. a MainActivity for n or a Class array for b.
    */
   public final Object payload;

   public PlatformChannelHandler(Object payload, int kind) {
      this.kind = kind;

      this.payload = payload;
   }

   /**
    * Kind is fixed at 22, the branch of a that copies event.a_3 into the listener; only payload is
    * kept from the arguments.
    */
   public PlatformChannelHandler(n0.a_2 source, w_2 loadInfo, C0.B_2 payload, IOException error, boolean flag) {
      this.kind = 22;
      this.payload = payload;
   }

   /**
    * Behaves like the two-argument constructor; source is not stored.
    */
   public PlatformChannelHandler(n0.a_2 source, Object payload, int kind) {
      this.kind = kind;
      this.payload = payload;
   }

   /**
    * Kind is fixed at 23, which matches no case in a and so takes its default; value is not
    * stored.
    */
   public PlatformChannelHandler(n0.a_2 source, Object payload, long value) {
      this.kind = 23;
      this.payload = payload;
   }

   @Override
   public void a(Object target) {
      switch (this.kind) {
         // Kinds 13 to 18 each call one method on a J_2 target, passing the payload itself or, for
         // 16, the payload's nested a.f0_3.
         case 13:
            ((J_2)target).z((B_2)this.payload);
            break;
         case 14:
            ((J_2)target).D((f0.d_2)this.payload);
            break;
         case 15:
            ((J_2)target).x((h0.c)this.payload);
            break;
         case 16:
            ((J_2)target).z(((y_2)this.payload).a.f0_3);
            break;
         case 17:
            ((J_2)target).A((D_2)this.payload);
            break;
         case 18:
            ((J_2)target).l((List)this.payload);
            break;
         // Kinds 20 to 22 write fields of an n0.g target instead of calling it.
         case 20:
            ((n0.g)target).o = (G_2)this.payload;
            break;
         case 21: {
            m0.c counters = (m0.c)this.payload;
            n0.g listener = (n0.g)target;
            // The counters are added rather than assigned, so repeated calls accumulate; e.g. y of
            // 5 with counters.g of 3 leaves y at 8.
            listener.y += counters.g;
            listener.z += counters.e;
            break;
         }
         case 22: {
            C0.B_2 event = (C0.B_2)this.payload;
            n0.g listener = (n0.g)target;
            listener.w = event.a_3;
            break;
         }
         // The default only dereferences target, so a null target throws NullPointerException.
         default:
            ((n0.g)target).getClass();
      }

   }

   @Override
   public void accept(final Object value) {
      switch (this.kind) {
         case 10: {
            i_2 output = (i_2)this.payload;
            h1.a_2 entry = (h1.a_2)value;
            // The bytes come from a2.e_2.p applied to entry.c and entry.a, and the sample pairs
            // them with entry.b.
            byte[] bytes = a2.e_2.p(entry.c, entry.a);
            h1.h_2 sample = new h1.h_2(entry.b, bytes);
            // The sample is kept in output.c whether or not f also receives it below.
            output.c.add(sample);
            long limit = output.j;
            // f receives the sample when limit holds that exact constant or entry.d has reached
            // limit; e.g. with limit 1000, an entry with d of 1000 goes to f, one with d of 999 is
            // only stored.
            if (limit == -9223372036854775807L || entry.d >= limit) {
               output.f(sample);
            }
            break;
         }
         default:
            ((ImmutableList.Builder)this.payload).add((h1.a_2)value);
      }
   }

   @Override
   public boolean b(View view) {
      Class[] classes = (Class[])this.payload;

      for(int i = 0; i < classes.length; ++i) {
         if (classes[i].isInstance(view)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public void c(long time, s_2 data) {
      switch (this.kind) {
         case 25:
            K0.b_2.f(time, data, ((C_2)this.payload).c);
            break;
         default:
            K0.b_2.g(time, data, ((C_2)this.payload).c);
      }

   }

   @Override
   public Object d(F4.b_2 kProperty) {
      return (F4.c)this.payload;
   }

   @Override
   public long e(long microSec) {
      v_2 info = (v_2)this.payload;
      return i0.F.k(microSec * info.e / 1000000L, 0L, info.j - 1L);
   }

   @Override
   public ImmutableList f(int groupIndex, S group, int[] supports) {
      final F0.l_2 parameters = (F0.l_2)this.payload;
      ImmutableList.Builder builder = ImmutableList.builder();

      for(int i = 0; i < group.a; ++i) {
         builder.add(new F0.i_2(groupIndex, group, i, parameters, supports[i]));
      }

      return builder.build();
   }

   @Override
   public void g(final Object message) {
      final PlatformChannelHandler outer = (PlatformChannelHandler)this.payload;
      boolean handled = false;
      if (message != null) {
         try {
            handled = ((JSONObject)message).getBoolean("handled");
         } catch (JSONException e) {
            Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
         }
      }

      ((D0.d_2)outer.payload).e(handled);
   }

   /**
    * Builds a content payload with source SOURCE_INPUT_METHOD from inputContentInfo and returns
    * true only when K_2.f, given view and that payload, returns null.
    */
   public boolean commitContent(M.h_2 inputContentInfo, int flags, Bundle opts) {
      r_2 view = (r_2)this.payload;
      int sdk = Build.VERSION.SDK_INT;
      // This step runs only from API 25 (N_MR1) and only when flags has
      // INPUT_CONTENT_GRANT_READ_URI_PERMISSION; if the call on q throws, nothing is committed and
      // false is returned.
      if (sdk >= Build.VERSION_CODES.N_MR1 && (flags & InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
         try {
            ((M.g)inputContentInfo.q).x();
         } catch (Exception e) {
            Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
            return false;
         }

         Parcelable parcelable = (Parcelable)((M.g)inputContentInfo.q).s();
         // A new Bundle is made either way, so the parcelable is never added to the caller's own
         // opts.
         if (opts == null) {
            opts = new Bundle();
         } else {
            opts = new Bundle(opts);
         }

         opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
      }

      M.g info = (M.g)inputContentInfo.q;
      // The clip pairs the description from info.k() with a single item built from info.u().
      ClipData clip = new ClipData(info.k(), new ClipData.Item(info.u()));
      K.c builder;
      // Both builders are given the same clip and source, so later steps don't depend on the SDK
      // level.
      if (sdk >= Build.VERSION_CODES.S) {
         builder = new A3.c(clip, ContentInfo.SOURCE_INPUT_METHOD);
      } else {
         K.d_2 legacyBuilder = new K.d_2();
         builder = legacyBuilder;
         legacyBuilder.q = clip;
         legacyBuilder.r = ContentInfo.SOURCE_INPUT_METHOD;
      }

      // The value from info.z() and the extras are applied after the SDK branch, so both builder
      // kinds carry them.
      builder.i(info.z());
      builder.setExtras(opts);
      return K_2.f(view, builder.build()) == null;
   }

   @Override
   public void n(final A3.a_2 call, final I3.n result) throws FileNotFoundException {
      MainActivity activity = (MainActivity)this.payload;
      Intrinsics.checkNotNullParameter(call, "call");
      String method = (String)call.q;
      if (method != null) {
         switch (method) {
            case "pickFiles": {
               // A second picker call before this one's activity result arrives replaces the
               // stored result.
               activity.pendingResult = result;
               Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
               intent.addCategory("android.intent.category.OPENABLE");
               intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
               intent.putExtra("multi-pick", true);
               intent.setType("*/*");
               // The persistable flag asks for grants that the app can keep after the picker
               // closes.
               intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
               // Each picker uses its own request code: 3 here, 2 and 1 for the directory pickers.
               activity.startActivityForResult(intent, 3);
               return;
            }
            case "openFileForWriting": {
               activity.getClass();
               String uriString = (String)call.j("uri");
               if (uriString == null) {
                  result.b("INVALID_ARGUMENT", "Missing content URI", null);
                  return;
               }

               Uri uri = Uri.parse(uriString);
               if (!Intrinsics.areEqual(uri.getScheme(), "content")) {
                  result.b("INVALID_ARGUMENT", "Expected a content:// URI", null);
                  return;
               }

               ParcelFileDescriptor descriptor;
               try {
                  // Mode "wt" opens for writing and truncates, so the document's existing content
                  // is discarded.
                  descriptor = activity.getContentResolver().openFileDescriptor(uri, "wt");
                  if (descriptor == null) {
                     result.b("OPEN_FAILED", "The content provider did not return a file descriptor", null);
                     return;
                  }
               } catch (SecurityException e) {
                  String message = e.getMessage();
                  result.b("PERMISSION_DENIED", message == null ? "Permission denied for content URI" : message, null);
                  return;
               } catch (Exception e) {
                  String message = e.getMessage();
                  result.b("OPEN_FAILED", message == null ? "Failed to open content URI" : message, null);
                  return;
               }

               try {
                  // detachFd hands the raw descriptor number to result, and the
                  // ParcelFileDescriptor stops owning it.
                  result.c(descriptor.detachFd());
               } catch (Throwable failure) {
                  try {
                     CloseableKt.closeFinally(descriptor, failure);
                     throw failure;
                  } catch (SecurityException e) {
                     String message = e.getMessage();
                     result.b("PERMISSION_DENIED", message == null ? "Permission denied for content URI" : message, null);
                     return;
                  } catch (Exception e) {
                     String message = e.getMessage();
                     result.b("OPEN_FAILED", message == null ? "Failed to open content URI" : message, null);
                     return;
                  }
               }

               try {
                  // This releases only the wrapper, because the number was already detached, so
                  // the delivered descriptor stays open.
                  descriptor.close();
               } catch (SecurityException e) {
                  String message = e.getMessage();
                  result.b("PERMISSION_DENIED", message == null ? "Permission denied for content URI" : message, null);
               } catch (Exception e) {
                  String message = e.getMessage();
                  result.b("OPEN_FAILED", message == null ? "Failed to open content URI" : message, null);
               }
               return;
            }
            case "openContentUri": {
               activity.getClass();
               Object uriArgument = call.j("uri");
               // checkNotNull runs outside the try, so a missing "uri" throws out of n rather than
               // becoming OPEN_FAILED.
               Intrinsics.checkNotNull(uriArgument);
               String path = (String)uriArgument;

               try {
                  Uri uri;
                  if (path.startsWith("content://")) {
                     uri = Uri.parse(path);
                  } else {
                     uri = Uri.fromFile(new File(path));
                  }

                  Intent intent = new Intent("android.intent.action.VIEW");
                  // The MIME type is whatever B.g.q returns for the raw path string, printed
                  // before use.
                  String mimeType = B.g.q(path);
                  System.out.println("Inferred type: " + mimeType + " for " + path);
                  intent.setDataAndType(uri, mimeType);
                  intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                  // NEW_TASK lets the viewer start in its own task, and the read grant lets it
                  // open the URI.
                  intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                  activity.startActivity(intent);
               } catch (Exception e) {
                  String logLine = "Error opening URI: " + e;
                  System.out.println(logLine);
                  result.b("OPEN_FAILED", logLine, null);
                  return;
               }

               // Reached only after startActivity returned without throwing.
               result.c(null);
               return;
            }
            case "openGallery": {
               activity.getClass();
               Intent intent = new Intent();
               intent.setAction("android.intent.action.VIEW");
               intent.setType("image/*");
               activity.startActivity(intent);
               result.c(null);
               return;
            }
            case "getFileDescriptor": {
               // Uses the same validation, error mapping and detach-then-close steps as
               // openFileForWriting, but opens in mode "r", read-only.
               activity.getClass();
               String uriString = (String)call.j("uri");
               if (uriString == null) {
                  result.b("INVALID_ARGUMENT", "Missing content URI", null);
                  return;
               }

               Uri uri = Uri.parse(uriString);
               if (!Intrinsics.areEqual(uri.getScheme(), "content")) {
                  result.b("INVALID_ARGUMENT", "Expected a content:// URI", null);
                  return;
               }

               ParcelFileDescriptor descriptor;
               try {
                  descriptor = activity.getContentResolver().openFileDescriptor(uri, "r");
                  if (descriptor == null) {
                     result.b("OPEN_FAILED", "The content provider did not return a file descriptor", null);
                     return;
                  }
               } catch (SecurityException e) {
                  String message = e.getMessage();
                  result.b("PERMISSION_DENIED", message == null ? "Permission denied for content URI" : message, null);
                  return;
               } catch (Exception e) {
                  String message = e.getMessage();
                  result.b("OPEN_FAILED", message == null ? "Failed to open content URI" : message, null);
                  return;
               }

               try {
                  result.c(descriptor.detachFd());
               } catch (Throwable failure) {
                  try {
                     CloseableKt.closeFinally(descriptor, failure);
                     throw failure;
                  } catch (SecurityException e) {
                     String message = e.getMessage();
                     result.b("PERMISSION_DENIED", message == null ? "Permission denied for content URI" : message, null);
                     return;
                  } catch (Exception e) {
                     String message = e.getMessage();
                     result.b("OPEN_FAILED", message == null ? "Failed to open content URI" : message, null);
                     return;
                  }
               }

               try {
                  descriptor.close();
               } catch (SecurityException e) {
                  String message = e.getMessage();
                  result.b("PERMISSION_DENIED", message == null ? "Permission denied for content URI" : message, null);
               } catch (Exception e) {
                  String message = e.getMessage();
                  result.b("OPEN_FAILED", message == null ? "Failed to open content URI" : message, null);
               }
               return;
            }
            case "pickDirectoryPath": {
               // The intent is identical to pickDirectory's; the two differ only in request code,
               // 2 here and 1 there.
               activity.pendingResult = result;
               Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
               intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
               activity.startActivityForResult(intent, 2);
               return;
            }
            case "createFile": {
               // Creates a document under parentUri, opens it with "wt" and answers with a map
               // holding the new URI string under "uri" and the detached descriptor under "fd".
               activity.getClass();
               String parentUri = (String)call.j("parentUri");
               String fileName = (String)call.j("fileName");
               String mimeType = (String)call.j("mimeType");
               // Only mimeType has a default; parentUri and fileName are required.
               if (mimeType == null) {
                  mimeType = "application/octet-stream";
               }

               if (parentUri == null || fileName == null) {
                  result.b("INVALID_ARGUMENT", "Missing parentUri or fileName", null);
                  return;
               }

               Uri created;
               ParcelFileDescriptor descriptor;
               try {
                  Uri parsed = Uri.parse(parentUri);
                  List<String> pathSegments = parsed.getPathSegments();
                  // A bare tree URI has to be turned into a document URI before a child can be created in it.
                  Uri parent = pathSegments.size() == 2 && Intrinsics.areEqual(pathSegments.get(0), "tree")
                        ? DocumentsContract.buildDocumentUriUsingTree(parsed, DocumentsContract.getTreeDocumentId(parsed))
                        : parsed;
                  created = DocumentsContract.createDocument(activity.getContentResolver(), parent, mimeType, fileName);
                  // A null URI from createDocument ends the call with CREATE_FAILED, naming both
                  // fileName and parentUri.
                  if (created == null) {
                     result.b("CREATE_FAILED", "Could not create " + fileName + " in " + parentUri, null);
                     return;
                  }

                  descriptor = activity.getContentResolver().openFileDescriptor(created, "wt");
                  if (descriptor == null) {
                     result.b("OPEN_FAILED", "The content provider did not return a file descriptor", null);
                     return;
                  }
               } catch (SecurityException e) {
                  String message = e.getMessage();
                  result.b("PERMISSION_DENIED", message == null ? "Permission denied for content URI" : message, null);
                  return;
               } catch (Exception e) {
                  String message = e.getMessage();
                  result.b("CREATE_FAILED", message == null ? "Failed to create file" : message, null);
                  return;
               }

               try {
                  // The map is built only after detachFd succeeds, so a throwing detachFd goes
                  // through the same closeFinally path as the other cases.
                  result.c(MapsKt.mapOf(new Pair("uri", created.toString()), new Pair("fd", descriptor.detachFd())));
               } catch (Throwable failure) {
                  try {
                     CloseableKt.closeFinally(descriptor, failure);
                     throw failure;
                  } catch (SecurityException e) {
                     String message = e.getMessage();
                     result.b("PERMISSION_DENIED", message == null ? "Permission denied for content URI" : message, null);
                     return;
                  } catch (Exception e) {
                     String message = e.getMessage();
                     result.b("CREATE_FAILED", message == null ? "Failed to create file" : message, null);
                     return;
                  }
               }

               try {
                  descriptor.close();
               } catch (SecurityException e) {
                  String message = e.getMessage();
                  result.b("PERMISSION_DENIED", message == null ? "Permission denied for content URI" : message, null);
               } catch (Exception e) {
                  String message = e.getMessage();
                  result.b("CREATE_FAILED", message == null ? "Failed to create file" : message, null);
               }
               return;
            }
            case "isAnimationsEnabled":
               // An unset animator_duration_scale reads as 1.0, and only a scale of exactly 0
               // gives false; e.g. 0.5 still gives true.
               result.c(Settings.Global.getFloat(activity.getContentResolver(), "animator_duration_scale", 1.0F) != 0.0F);
               return;
            case "pickDirectory": {
               activity.pendingResult = result;
               Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
               intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
               activity.startActivityForResult(intent, 1);
               return;
            }
            case "createDirectory": {
               // Answers result.c(null) both when the directory already exists and when it is
               // created. Nothing in this case is caught, so a missing argument, a documentUri
               // that getDocumentId rejects, or a FileNotFoundException from createDocument leaves
               // n as an exception instead of going to result.b.
               activity.getClass();
               Object documentArgument = call.j("documentUri");
               Intrinsics.checkNotNull(documentArgument);
               Uri documentUri = Uri.parse((String)documentArgument);
               Object nameArgument = call.j("directoryName");
               Intrinsics.checkNotNull(nameArgument);
               String directoryName = (String)nameArgument;
               Intrinsics.checkNotNull(documentUri);

               // Skip creation when a directory with this name already exists.
               boolean exists = false;
               Cursor cursor = null;
               try {
                  // The children URI is built from documentUri's own document id, so documentUri
                  // must already be a document URI inside a tree.
                  Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(documentUri, DocumentsContract.getDocumentId(documentUri));
                  cursor = activity.getContentResolver().query(childrenUri, new String[]{"_display_name", "mime_type"}, null, null, null);
                  if (cursor != null) {
                     while (cursor.moveToNext()) {
                        // Columns 0 and 1 follow the projection order: display name, then MIME
                        // type.
                        String displayName = cursor.getString(0);
                        String childMimeType = cursor.getString(1);
                        // A plain file with the same name does not count, and the first matching
                        // directory stops the scan.
                        if (directoryName.equals(displayName) && "vnd.android.document/directory".equals(childMimeType)) {
                           exists = true;
                           break;
                        }
                     }
                  }
               } finally {
                  // The cursor is closed in finally even when the query or the scan throws.
                  if (cursor != null) {
                     cursor.close();
                  }
               }

               if (exists) {
                  result.c(null);
                  return;
               }

               // A provider that creates nothing answers a null URI.
               if (DocumentsContract.createDocument(activity.getContentResolver(), documentUri, "vnd.android.document/directory", directoryName) == null) {
                  result.b("CREATE_FAILED", "Could not create " + directoryName + " in " + documentUri, null);
                  return;
               }
               result.c(null);
               return;
            }
            default:
               break;
         }
      }

      // Reached only for a null or unrecognised method name, since every matched case returns
      // earlier.
      result.a();
   }
}
