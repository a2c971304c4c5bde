/*
 * Checks the media jobs of PlatformChannelHandler, where an int given to the constructor selects
 * the job, as these tests use it. Events go to a player listener or an analytics object through
 * a(). Subtitle and caption samples are written through accept() and c(). Positions are scaled
 * through e(), and track infos are built through f(). Each check builds a fresh handler per call
 * and then reads back what its target recorded.
 */
package app.io;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class MediaJobsTest {

   @Test
   public void eventsReachTheirListeners() {
      List<Object> seen = new ArrayList<>();
      // Each method records its argument, so the order of seen shows which method each kind
      // reached.
      f0.J_2 player = new f0.J_2() {
         public void z(f0.B_2 error) { seen.add(error); }
         public void D(f0.d_2 attributes) { seen.add(attributes); }
         public void x(h0.c cues) { seen.add(cues); }
         public void A(f0.D_2 parameters) { seen.add(parameters); }
         public void l(List cues) { seen.add(cues); }
      };
      f0.B_2 error = new f0.B_2();
      // Kinds 13 to 18 take these payloads in order. The fourth is delivered as the error it was
      // built from, not as itself, which the expected list checks.
      Object[] payloads = {new f0.B_2(), new f0.d_2(), new h0.c(), new m0.y_2(error), new f0.D_2(), List.of()};
      for (int i = 0; i < payloads.length; ++i) {
         new PlatformChannelHandler(payloads[i], 13 + i).a(player);
      }
      assertEquals(List.of(payloads[0], payloads[1], payloads[2], error, payloads[4], payloads[5]), seen);

      n0.g analytics = new n0.g();
      f0.G_2 state = new f0.G_2();
      new PlatformChannelHandler(null, state, 20).a(analytics);
      m0.c counters = new m0.c();
      // These counters are sent twice below, so starting from zero y ends at 2 + 2 = 4 and z at 3
      // + 3 = 6.
      counters.g = 2;
      counters.e = 3;
      new PlatformChannelHandler(null, counters, 21).a(analytics);
      new PlatformChannelHandler(null, counters, 21).a(analytics);
      // The data type 7 given here ends up in analytics.w.
      new PlatformChannelHandler(null, new C0.w_2(), new C0.B_2(7), null, false).a(analytics);
      new PlatformChannelHandler(null, state, 5L).a(analytics);
      assertSame(state, analytics.o);
      assertEquals(4, analytics.y);
      assertEquals(6, analytics.z);
      assertEquals(7, analytics.w);
   }

   @Test(expected = NullPointerException.class)
   public void otherEventKindsRequireATarget() {
      // This long-kind form with a plain Object payload must use its target, so a null target
      // throws NullPointerException.
      new PlatformChannelHandler(null, new Object(), 5L).a(null);
   }

   @Test
   public void subtitleSamplesPastTheSeekLimitAreWritten() {
      ImmutableList cues = ImmutableList.of("hello");
      // The limit is 1,000. Both samples are kept in c, but only the one spanning 800 to 1,000 is
      // written to output; the one ending at 500 is not.
      h1.i_2 extractor = new h1.i_2(1_000L);
      PlatformChannelHandler consumer = new PlatformChannelHandler(extractor, 10);
      consumer.accept(new h1.a_2(cues, 0L, 500L));
      consumer.accept(new h1.a_2(cues, 800L, 200L));
      assertEquals(2, extractor.c.size());
      assertEquals(List.of(extractor.c.get(1)), extractor.output);
      assertEquals(800L, extractor.output.get(0).time);
      // The written data is the encoding of duration 200 with the cues.
      assertArrayEquals(a2.e_2.p(200L, cues), extractor.output.get(0).data);

      // With a limit of Long.MIN_VALUE + 1, even the sample at time 0 is written.
      h1.i_2 unlimited = new h1.i_2(-9223372036854775807L);
      new PlatformChannelHandler(unlimited, 10).accept(new h1.a_2(cues, 0L, 500L));
      assertEquals(1, unlimited.output.size());

      ImmutableList.Builder builder = ImmutableList.builder();
      h1.a_2 entry = new h1.a_2(cues, 0L, 1L);
      // Kind 0 adds the entry itself to the builder.
      new PlatformChannelHandler(builder, 0).accept(entry);
      assertEquals(List.of(entry), builder.build());
   }

   @Test
   public void captionsGoToEveryOutput() {
      List<h1.h_2> first = new ArrayList<>();
      List<h1.h_2> second = new ArrayList<>();
      r1.C_2 reader = new r1.C_2(List.of(first, second));
      // Type 5 (skipped), type 4 of 255 + 2 bytes, then the stop bit.
      byte[] sei = new byte[2 + 1 + 2 + 257 + 1];
      sei[0] = 5;
      sei[1] = 1;
      sei[3] = 4;
      // A size byte of 255 carries on into the next one, so 255 + 2 gives the 257-byte payload
      // asserted below.
      sei[4] = (byte) 255;
      sei[5] = 2;
      sei[6] = 42;
      sei[sei.length - 1] = (byte) 0x80;
      // The reader writes one sample per output, and all outputs share a single data array.
      new PlatformChannelHandler(reader, 25).c(9L, new i0.s_2(sei));
      assertEquals(1, first.size());
      assertEquals(257, first.get(0).data.length);
      assertEquals(42, first.get(0).data[0]);
      assertSame(first.get(0).data, second.get(0).data);

      // Kind 0 writes the bytes unchanged at time 10 to every output.
      new PlatformChannelHandler(reader, 0).c(10L, new i0.s_2(new byte[]{1, 2}));
      assertArrayEquals(new byte[]{1, 2}, second.get(1).data);
      assertEquals(10L, second.get(1).time);
   }

   @Test
   public void positionScalesAndClamps() {
      PlatformChannelHandler positions = new PlatformChannelHandler(new K0.v_2(48_000, 100_000L), 0);
      // 2,000,000 scaled by 48,000 / 1,000,000 gives 96,000. 3,000,000 would give 144,000 and is
      // capped at 100,000 - 1. Negative input becomes 0.
      assertEquals(96_000L, positions.e(2_000_000L));
      assertEquals(99_999L, positions.e(3_000_000L));
      assertEquals(0L, positions.e(-5L));
   }

   @Test
   public void trackInfosOnePerTrack() {
      F0.l_2 parameters = new F0.l_2();
      f0.S group = new f0.S(2);
      // f builds one info per entry of the supports array. Each info carries the group index, the
      // group, its own track index, the parameters and its support value.
      ImmutableList infos = new PlatformChannelHandler(parameters, 0).f(3, group, new int[]{4, 1});
      assertEquals(2, infos.size());
      F0.i_2 second = (F0.i_2) infos.get(1);
      assertEquals(3, second.groupIndex);
      assertSame(group, second.group);
      assertEquals(1, second.trackIndex);
      assertSame(parameters, second.parameters);
      assertEquals(1, second.support);
   }
}
