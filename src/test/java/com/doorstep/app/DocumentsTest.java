/*
 * Runs the document channel calls against FolderDocumentsProvider, whose document ids here are
 * absolute paths under a temporary folder. Each test builds tree or document URIs from those paths
 * and makes a call through MainActivityTest.call. It then checks the disk and the returned
 * descriptors. Descriptor numbers are turned back into paths through /proc/self/fd, which relies
 * on DetachFdShadow handing over real numbers.
 */
package com.doorstep.app;

import static com.doorstep.app.MainActivityTest.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;

import documents.FolderDocumentsProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DocumentsTest {
   /**
    * Must match the authority the provider is registered under and every URI built below.
    */
   private static final String AUTHORITY = "com.doorstep.documents";

   @Rule
   public TemporaryFolder temporary = new TemporaryFolder();

   private MainActivity activity;
   private File folder;
   private Uri tree;

   @Before
   public void setUp() throws IOException {
      ProviderInfo info = new ProviderInfo();
      info.authority = AUTHORITY;
      info.exported = true;
      info.grantUriPermissions = true;
      // DocumentsProvider refuses to attach unless it is exported, grants URI permissions, and
      // requires MANAGE_DOCUMENTS for both reading and writing.
      info.readPermission = info.writePermission = "android.permission.MANAGE_DOCUMENTS";
      Robolectric.buildContentProvider(FolderDocumentsProvider.class).create(info);
      folder = temporary.newFolder("picked");
      // The folder's absolute path serves as the tree's document id.
      tree = DocumentsContract.buildTreeDocumentUri(AUTHORITY, folder.getPath());
      activity = MainActivityTest.launch();
   }

   private static Map<String, Object> args(Object... pairs) {
      Map<String, Object> map = new HashMap<>();
      // Arguments alternate key and value, and an odd count reads past the end of the array.
      for (int i = 0; i < pairs.length; i += 2) {
         map.put((String) pairs[i], pairs[i + 1]);
      }
      return map;
   }

   private static String fdPath(Object fd) throws IOException {
      // Follows the /proc link to the file a descriptor number has open. This only works where
      // procfs exists, as on Linux.
      return Files.readSymbolicLink(new File("/proc/self/fd/" + fd).toPath()).toString();
   }

   @Test
   public void createFileInPickedTreeAnswersUriAndFd() throws Exception {
      Reply reply = call(activity, "createFile", args("parentUri", tree.toString(), "fileName", "a.txt"));
      Map<?, ?> answer = (Map<?, ?>) reply.value;
      File created = new File(folder, "a.txt");
      assertTrue(created.isFile());
      // The answered URI uses the new file's path as its document id, and the fd points at that
      // same file.
      assertEquals(DocumentsContract.buildDocumentUriUsingTree(tree, created.getPath()).toString(), answer.get("uri"));
      assertEquals(created.getPath(), fdPath(answer.get("fd")));

      Uri sub = DocumentsContract.buildDocumentUriUsingTree(tree, temporary.newFolder("picked", "sub").getPath());
      // The given mime type does not change the name, so the file is still b.bin under sub.
      call(activity, "createFile", args("parentUri", sub.toString(), "fileName", "b.bin", "mimeType", "text/plain"));
      assertTrue(new File(folder, "sub/b.bin").isFile());
   }

   @Test
   public void openFileForWritingTruncatesAndGetFileDescriptorReads() throws Exception {
      File file = new File(folder, "notes.txt");
      Files.write(file.toPath(), "old contents".getBytes());
      String uri = DocumentsContract.buildDocumentUriUsingTree(tree, file.getPath()).toString();

      Object fd = call(activity, "openFileForWriting", args("uri", uri)).value;
      // The file is opened here in append mode, so only openFileForWriting could have truncated
      // the old contents down to "new".
      try (FileOutputStream out = new FileOutputStream(fdPath(fd), true)) {
         out.write("new".getBytes());
      }
      assertEquals("new", new String(Files.readAllBytes(file.toPath())));

      fd = call(activity, "getFileDescriptor", args("uri", uri)).value;
      // The read descriptor sees what was just written.
      try (FileInputStream in = new FileInputStream(fdPath(fd))) {
         assertEquals("new", new String(in.readAllBytes()));
      }
   }

   @Test
   public void createDirectoryCreatesOnceBesideAFileOfTheSameName() throws Exception {
      new File(folder, "Music").createNewFile();
      Uri parent = DocumentsContract.buildDocumentUriUsingTree(tree, folder.getPath());
      Reply reply = call(activity, "createDirectory", args("documentUri", parent.toString(), "directoryName", "Photos"));
      // Success is answered with a null value.
      assertTrue(reply.answered);
      assertNull(reply.value);
      call(activity, "createDirectory", args("documentUri", parent.toString(), "directoryName", "Photos"));
      assertTrue(new File(folder, "Photos").isDirectory());
      // Repeating the call makes no second folder, so only Music and Photos exist.
      assertEquals(2, folder.list().length);

      call(activity, "createDirectory", args("documentUri", parent.toString(), "directoryName", "Music"));
      // A name already taken by a plain file gets the suffix " (1)".
      assertTrue(new File(folder, "Music (1)").isDirectory());

      Robolectric.buildContentProvider(RefusingProvider.class).create("com.doorstep.none");
      Uri nowhere = DocumentsContract.buildDocumentUriUsingTree(DocumentsContract.buildTreeDocumentUri("com.doorstep.none", "x"), "x");
      // A provider that creates nothing makes the call answer CREATE_FAILED.
      assertEquals("CREATE_FAILED", call(activity, "createDirectory", args("documentUri", nowhere.toString(), "directoryName", "Photos")).errorCode);
   }

   /** Lists nothing and answers a create without a URI. */
   public static final class RefusingProvider extends ContentProvider {
      public boolean onCreate() { return true; }
      public Cursor query(Uri uri, String[] columns, String where, String[] values, String order) { return null; }
      public Bundle call(String method, String arg, Bundle extras) { return new Bundle(); }
      public String getType(Uri uri) { return null; }
      public Uri insert(Uri uri, ContentValues values) { return null; }
      public int delete(Uri uri, String where, String[] values) { return 0; }
      public int update(Uri uri, ContentValues values, String where, String[] arguments) { return 0; }
   }

   @Test
   public void badArgumentsAndMissingDocumentsAnswerErrors() throws Exception {
      Reply reply = call(activity, "createFile", args("parentUri", tree.toString()));
      // Without fileName, createFile answers INVALID_ARGUMENT.
      assertEquals("INVALID_ARGUMENT", reply.errorCode);
      for (String method : new String[]{"openFileForWriting", "getFileDescriptor"}) {
         reply = call(activity, method, args());
         assertEquals("Missing content URI", reply.errorMessage);
         reply = call(activity, method, args("uri", "file:///sdcard/a.txt"));
         assertEquals("INVALID_ARGUMENT", reply.errorCode);
         assertEquals("Expected a content:// URI", reply.errorMessage);
         // A document that does not exist fails when it is opened.
         reply = call(activity, method, args("uri", DocumentsContract.buildDocumentUriUsingTree(tree, folder + "/gone").toString()));
         assertEquals("OPEN_FAILED", reply.errorCode);
      }
   }
}
