package dorlevex.SellSign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import example.StandInServer;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import org.bukkit.ChatColor;
import org.junit.Test;

// Each test starts the stand-in server, which loads SellSign from plugin.yml, and feeds it commands.
public class SellSignTest {
	/**
	 * Expected third line of a sign that is up for sale, colour code included, so a plain --For
	 * Sale-- never matches it.
	 */
	private static final String FOR_SALE = ChatColor.DARK_RED + "--For Sale--";

	private static List<String> run(String script, String... args) throws Exception {
		// System.in and System.out are global, so the old streams are kept here and put back in
		// the finally block even when main throws; otherwise later tests would read from and print
		// into these byte buffers.
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(script.getBytes(StandardCharsets.UTF_8)));
		// UTF-8 is used both when printing and when decoding below, so the section sign in
		// FOR_SALE comes back unchanged.
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			StandInServer.main(args);
		} finally {
			System.setIn(in);
			System.setOut(out);
		}
		// \R matches any line break, and split drops trailing empty strings, so the final newline
		// adds no empty last element.
		return Arrays.asList(printed.toString("UTF-8").split("\\R"));
	}

	// bob's door and his [SellSign] sign for $500 beside it, both LWC-protected for bob.
	private static String house(String door, int type, String sign) {
		return "block " + door + " " + type + "\nprotect " + door + " bob\nsign bob " + sign
				+ " [SellSign]|||$500\nprotect " + sign + " bob\n";
	}

	@Test
	public void withoutLwcASellSignIsNotSold() throws Exception {
		assertEquals(List.of("[to bob] SellSign successfully created.",
				"sign at 1 65 0: [SellSign]|bob|" + FOR_SALE + "|$500",
				"Do you have plugin LWC installed?",
				"sign at 1 65 0: [SellSign]|bob|" + FOR_SALE + "|$500",
				"alice has 1000.0"),
				run("money alice 1000\n" + house("0 64 0", 64, "1 65 0") + "click alice 1 65 0\nbalance alice\n", "nolwc"));
	}

	@Test
	public void sellSignIsForSaleOrError() throws Exception {
		assertEquals(List.of("[to bob] SellSign successfully created.",
				"sign at 1 65 0: [SellSign]|bob|" + FOR_SALE + "|$500",
				"[to bob] Invalid price, Use eg. $500", "sign at 2 65 0: ERROR|||",
				"[to bob] Invalid price, Use eg. $500", "sign at 3 65 0: ERROR|||",
				"[to bob] Invalid price, Please include the dollar sign", "sign at 4 65 0: ERROR|||"),
				run("sign bob 1 65 0 [SellSign]|||$500\nsign bob 2 65 0 [SellSign]|||five\n"
						+ "sign bob 3 65 0 [SellSign]|||\nsign bob 4 65 0 [SellSign]|||500\n"));
	}

	@Test
	public void privateSignIsPutUpOrRefused() throws Exception {
		assertEquals(List.of("[to bob] SellSign successfully created.",
				"sign at 1 65 0: [Private]|bob|" + FOR_SALE + "|$20",
				"[to bob] Invalid price, Use eg. $500", "sign at 2 65 0: [Private]|bob||",
				"[to bob] Invalid price, Please include the dollar sign", "sign at 3 65 0: [Private]|bob||",
				"[to bob] You can only sell your own property.", "sign at 4 65 0: [Private]|carol||",
				"sign at 5 65 0: [Private]|bob||"),
				run("sign bob 1 65 0 [Private]|bob|[fs]|$20\nsign bob 2 65 0 [Private]|bob|[fs]|twenty\n"
						+ "sign bob 3 65 0 [Private]|bob|[fs]|20\nsign bob 4 65 0 [Private]|carol|[fs]|$20\n"
						+ "sign bob 5 65 0 [Private]|bob|--For Sale--|$20\n"));
	}

	@Test
	public void sellSignSellsDoorAndSign() throws Exception {
		List<String> printed = run("money alice 1000\n" + house("0 64 0", 64, "1 65 0")
				+ "click alice 1 65 0\nbalance alice\nbalance bob\nowner 0 64 0\nowner 1 65 0\n"
				// a price in cents, and a sign that LWC does not protect
				+ "block 5 64 0 64\nprotect 5 64 0 bob\nsign bob 6 65 0 [SellSign]|||$0.50\nclick alice 6 65 0\n"
				+ "balance alice\nowner 5 64 0\n");
		// The first two printed lines, house's creation message and sign, are skipped below.
		// Worked numbers: alice 1000 - 500 = 500, bob 0 + 500 = 500; the $0.50 sale then leaves
		// 499.5 while the chat line shows $499. The door at 5 64 0 goes to alice even though its
		// sign is not protected.
		assertEquals(List.of("[to alice] Price: $500", "[to alice] You successfully bought this property for $500",
				"[to alice] You now have: $500", "sign at 1 65 0: Owned by:|alice||",
				"alice has 500.0", "bob has 500.0", "owner of 0 64 0: alice", "owner of 1 65 0: alice",
				"[to bob] SellSign successfully created.", "sign at 6 65 0: [SellSign]|bob|" + FOR_SALE + "|$0.50",
				"[to alice] Price: $0.50", "[to alice] You successfully bought this property for $0.50",
				"[to alice] You now have: $499", "sign at 6 65 0: Owned by:|alice||",
				"alice has 499.5", "owner of 5 64 0: alice"),
				printed.subList(2, printed.size()));
	}

	@Test
	public void sellSignFindsWoodenOrIronDoorOnEachSide() throws Exception {
		// Each door is one block lower than its sign and one block off on x or z, one in each of
		// the four directions, and one uses type 71 instead of 64; alice's 2000 covers four $500
		// sales, so bob ends at 2000.
		List<String> printed = run("money alice 2000\n" + house("0 64 0", 64, "1 65 0") + house("5 9 4", 71, "4 10 4")
				+ house("10 9 11", 64, "10 10 10") + house("20 9 19", 64, "20 10 20")
				+ "click alice 1 65 0\nclick alice 4 10 4\nclick alice 10 10 10\nclick alice 20 10 20\n"
				+ "owner 0 64 0\nowner 5 9 4\nowner 10 9 11\nowner 20 9 19\nbalance bob\n");
		assertEquals(List.of("owner of 0 64 0: alice", "owner of 5 9 4: alice", "owner of 10 9 11: alice",
				"owner of 20 9 19: alice", "bob has 2000.0"), printed.subList(printed.size() - 5, printed.size()));
	}

	@Test
	public void sellSignRefusesOwnerWrongSellerAndTooLittleMoney() throws Exception {
		List<String> printed = run("money dave 70\n" + house("0 64 0", 64, "1 65 0")
				+ "block 5 64 0 64\nprotect 5 64 0 bob\nsign carol 6 65 0 [SellSign]|||$500\n"
				+ "click bob 1 65 0\nclick dave 6 65 0\nclick dave 1 65 0\nbalance dave\nbalance bob\nowner 0 64 0\n");
		assertEquals(List.of("[to bob] This is your property.", "sign at 1 65 0: [SellSign]|bob|" + FOR_SALE + "|$500",
				"[to dave] Price: $500", "[to dave] This property is not for sale by its owner.",
				"sign at 6 65 0: [SellSign]|carol|" + FOR_SALE + "|$500",
				"[to dave] Price: $500", "[to dave] You can't afford this property, You have: $70",
				"sign at 1 65 0: [SellSign]|bob|" + FOR_SALE + "|$500",
				"dave has 70.0", "bob has 0.0", "owner of 0 64 0: bob"), printed.subList(4, printed.size()));
	}

	@Test
	public void privateSignSellsOrRefuses() throws Exception {
		List<String> printed = run("money alice 100\nmoney dave 5\nsign bob 1 65 0 [Private]|bob|[fs]|$20\n"
				+ "click bob 1 65 0\nclick dave 1 65 0\nclick alice 1 65 0\nbalance alice\nbalance bob\nbalance dave\n"
				+ "sign bob 2 65 0 [Private]|bob|[fs]|$0.50\nclick alice 2 65 0\nbalance alice\n");
		assertEquals(List.of("[to bob] This is your property.", "sign at 1 65 0: [Private]|bob|" + FOR_SALE + "|$20",
				"[to dave] Price: $20", "[to dave] You can't afford this property, You have: $5",
				"sign at 1 65 0: [Private]|bob|" + FOR_SALE + "|$20",
				"[to alice] Price: $20", "[to alice] You successfully bought this property for $20",
				"[to alice] You now have: $80", "sign at 1 65 0: [Private]|alice||",
				"alice has 80.0", "bob has 20.0", "dave has 5.0",
				"[to bob] SellSign successfully created.", "sign at 2 65 0: [Private]|bob|" + FOR_SALE + "|$0.50",
				"[to alice] Price: $0.50", "[to alice] You successfully bought this property for $0.50",
				"[to alice] You now have: $79", "sign at 2 65 0: [Private]|alice||", "alice has 79.5"),
				printed.subList(2, printed.size()));
	}
}
