/*
 * Exercises the EasyId entity classes in one in-memory editing context per test instance: lookup
 * of persons by external reference, choice of the person in force and of the current badge,
 * display texts, badge status labels, and the fetch and relationship helpers. Two helpers build
 * the fixtures. person creates a non-deleted person with one comp data item (id 1175) holding the
 * given establishment text. badge attaches a badge with dates and a new status built from a group
 * and a code. All dates are relative to now through days, so expiry checks hold on any day.
 */
package fr.ellevia.dsi.fwkulr.serveur.easyid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.webobjects.eocontrol.EOEditingContext;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSData;
import com.webobjects.foundation.NSTimestamp;

import java.util.NoSuchElementException;

import org.junit.Test;

public class EasyIdTest {

	/**
	 * Milliseconds in one day, as a long so that n * DAY is computed in long arithmetic.
	 */
	private static final long DAY = 24L * 3600 * 1000;

	private final EOEditingContext ec = new EOEditingContext();

	private static NSTimestamp days(int n) {
		// n days from now, negative for the past; for example, days(-1) is 86,400,000 ms before
		// the current time.
		return new NSTimestamp(System.currentTimeMillis() + n * DAY);
	}

	/** A person of the establishment, or of another one. */
	private EOSquirelPerson person(int id, String reference, String establishment) {
		EOSquirelPerson person = EOSquirelPerson.createSquirelPerson(ec, id);
		person.setDeleted(0);
		person.setExternalReference(reference);
		person.setLastname("DUPONT");
		person.setFirstname("Marie");
		EOSquirelPersonCompData data = person.createTosSquirelPersonCompDataRelationship();
		data.setDataId(1175);
		data.setValue(establishment);
		return person;
	}

	private EOSquirelBadge badge(EOSquirelPerson person, int id, NSTimestamp begin, NSTimestamp end, int group, int status) {
		// The badge gets the person's own personId and is also linked to the person object, so
		// both the key and the relationship refer to that person.
		EOSquirelBadge badge = EOSquirelBadge.createSquirelBadge(ec, id, person.personId(), person);
		badge.setBeginDate(begin);
		badge.setEndDate(end);
		badge.setToSquirelBadgeStatusRelationship(EOSquirelBadgeStatus.createSquirelBadgeStatus(ec, group, status));
		return badge;
	}

	@Test
	public void findsTheEstablishmentsPersonsStaffFirst() {
		EOSquirelPerson other = person(1, "A100", "Université de Poitiers");
		EOSquirelPerson deleted = person(2, "A100", "Université de La Rochelle");
		deleted.setDeleted(1);
		EOSquirelPerson staff = person(3, "A100", "Université de La Rochelle - DSI");
		EOSquirelPerson student = person(4, "E200", "Université de La Rochelle");

		// Reference A100 matches three persons, but only the staff one is kept: person 1 has
		// another establishment text and person 2 is flagged deleted. The result lists staff
		// before the student, checked by identity.
		NSArray<EOSquirelPerson> found = EOSquirelPerson.findSquirelPersonForExternalReferences(ec, "A100", "E200");
		assertEquals(2, found.count());
		assertSame(staff, found.objectAtIndex(0));
		assertSame(student, found.objectAtIndex(1));
		assertEquals("PERSONNEL", staff.getProfil());
		assertEquals("ETUDIANT", student.getProfil());
		// The popup text is the last name, the first name, and the profile in square brackets.
		assertEquals("DUPONT Marie [PERSONNEL]", staff.getAffichageDansPopUp());

		// Two null references match nobody rather than everybody.
		assertEquals(0, EOSquirelPerson.findSquirelPersonForExternalReferences(ec, null, null).count());
		// Once person 1 carries E300, it is still not found, so a matching reference alone is not
		// enough when the establishment text differs.
		other.setExternalReference("E300");
		assertEquals(0, EOSquirelPerson.findSquirelPersonForExternalReferences(ec, null, "E300").count());
	}

	@Test
	public void filterEnVigueurChoosesThePersonInForce() {
		assertNull(EOSquirelPerson.filterEnVigueur(new NSArray<EOSquirelPerson>()));

		// Persons 1 and 2 ended one and two days ago. Person 3 ends in ten days, while persons 4
		// and 5 have no end date, and the assertions below treat all three as in force.
		EOSquirelPerson expired1 = person(1, "A1", "x"), expired2 = person(2, "A2", "x");
		expired1.setEndDate(days(-2));
		expired2.setEndDate(days(-1));
		EOSquirelPerson current1 = person(3, "A3", "x"), current2 = person(4, "A4", "x"), current3 = person(5, "A5", "x");
		current1.setEndDate(days(10));
		// none in force: the first
		assertSame(expired1, EOSquirelPerson.filterEnVigueur(new NSArray<EOSquirelPerson>(new EOSquirelPerson[] { expired1, expired2 })));
		// one in force: that one
		assertSame(current1, EOSquirelPerson.filterEnVigueur(new NSArray<EOSquirelPerson>(new EOSquirelPerson[] { expired1, current1 })));
		// several in force: the first one with a non-expired badge in a valid status
		NSArray<EOSquirelPerson> several = new NSArray<EOSquirelPerson>(new EOSquirelPerson[] { expired1, current1, current2, current3 });
		// current1's badge ended yesterday, and current2's badge has status 996, which the status
		// test shows as not valid. Neither qualifies, so the filter falls back to the first person
		// in force, current1.
		badge(current1, 10, days(-30), days(-1), 1, 986);
		badge(current2, 11, days(-30), days(30), 3, 996);
		// none with such a badge: the first one in force
		assertSame(current1, EOSquirelPerson.filterEnVigueur(several));
		// current3's badge began a month ago, has no end date and a valid status, so current3 is
		// chosen even though it comes last in the array.
		badge(current3, 12, days(-30), null, 1, 986);
		assertSame(current3, EOSquirelPerson.filterEnVigueur(several));
	}

	@Test
	public void currentOrLastBadgeAndItsPhoto() {
		EOSquirelPerson person = person(1, "A1", "x");
		assertNull(person.getEoSquirelBadgeCourantOuDernier());
		// The newer badge is added first. The current-or-last lookup still returns the open-ended
		// recent one, while tosSquirelBadgeSorted puts the older badge first, in chronological
		// order.
		EOSquirelBadge recent = badge(person, 2, days(-10), null, 1, 986);
		EOSquirelBadge old = badge(person, 1, days(-400), days(-20), 3, 994);
		assertSame(recent, person.getEoSquirelBadgeCourantOuDernier());
		assertSame(old, person.tosSquirelBadgeSorted().objectAtIndex(0));

		assertNull(recent.getEoSquirelImageBlob());
		EOSquirelImageBlob first = EOSquirelImageBlob.createSquirelImageBlob(ec, 1);
		EOSquirelImageBlob last = EOSquirelImageBlob.createSquirelImageBlob(ec, 2);
		last.setImageBlob(new NSData(new byte[] { 1, 2 }));
		// Two images are linked to the recent badge; the expected blob is the one behind the later
		// link, and it is also the only one that holds data.
		EOSquirelImageIsInBadge.createSquirelImageIsInBadge(ec, recent, EOSquirelImage.createSquirelImage(ec, first));
		EOSquirelImageIsInBadge.createSquirelImageIsInBadge(ec, recent, EOSquirelImage.createSquirelImage(ec, last));
		assertSame(last, recent.getEoSquirelImageBlob());
		assertEquals(2, recent.tosSquirelImageIsInBadge(null, true).count());
	}

	@Test
	public void displayTexts() {
		EOSquirelPerson person = person(1, "A1", "x");
		// Fixed dates make the formatted texts predictable: dd/MM/yy for validity, with HH:mm
		// added for logs.
		EOSquirelBadge badge = badge(person, 42, new NSTimestamp(java.sql.Timestamp.valueOf("2014-09-01 08:30:00")),
				new NSTimestamp(java.sql.Timestamp.valueOf("2015-08-31 00:00:00")), 1, 986);
		assertEquals("Carte #42 [Valide]", badge.getAffichageDansPopUp());
		assertEquals("du 01/09/14 au 31/08/15", badge.getAffichageValidite());
		// The end date lies in the past, so the badge is expired; once the end date is null, it no
		// longer is.
		assertTrue(badge.isExpire());
		badge.setEndDate(null);
		assertEquals("du 01/09/14", badge.getAffichageValidite());
		assertFalse(badge.isExpire());

		badge.setCreationDate(badge.beginDate());
		badge.setCreationLogin("mdupont");
		// A log joins the formatted date and the login in parentheses, and each part is left out
		// when missing. The modification log below has only a login, and the person's log has only
		// a date.
		assertEquals("01/09/14 08:30 (mdupont)", badge.getCreationLog());
		badge.setModificationLogin("jmartin");
		assertEquals("(jmartin)", badge.getModificationLog());
		person.setModificationDate(badge.beginDate());
		assertEquals("01/09/14 08:30", person.getModificationLog());
		person.setEndDate(badge.beginDate());
		// The person has no begin date, so only the " au" part remains, leading space included.
		assertEquals(" au 01/09/14", person.getAffichageValidite());
		assertTrue(person.isExpire());

		assertEquals("", badge.getAffichageTechno());
		for (String label : new String[] { "MIFARE", "MONEO" }) {
			EOSquirelBadgeSerialNumber serial = badge.createTosSquirelBadgeSerialNumberRelationship();
			// The label lengths, 6 and 5, serve as distinct techno ids. The expected text joins
			// the labels with ", " in the order they were added.
			serial.setToHqcardCardTechnoRelationship(EOHqCardTechno.createHqcardCardTechno(ec, label.length(), label));
		}
		assertEquals("MIFARE, MONEO", badge.getAffichageTechno());
	}

	@Test
	public void badgeStatusLabelCssAndValidity() {
		EOSquirelBadgeStatus valid = EOSquirelBadgeStatus.createSquirelBadgeStatus(ec, 1, 986);
		assertEquals("Valide", valid.getLibelle());
		assertEquals("success", valid.getClassCss());
		assertTrue(valid.isEtatValide());
		EOSquirelBadgeStatus lost = EOSquirelBadgeStatus.createSquirelBadgeStatus(ec, 3, 996);
		assertEquals("Perdu", lost.getLibelle());
		assertEquals("danger", lost.getClassCss());
		assertFalse(lost.isEtatValide());
		// Code 987 gets the label Inconnu with its own warning class, while 985 falls back to the
		// default class.
		EOSquirelBadgeStatus waiting = EOSquirelBadgeStatus.createSquirelBadgeStatus(ec, 2, 987);
		assertEquals("Inconnu", waiting.getLibelle());
		assertEquals("warning", waiting.getClassCss());
		assertEquals("default", EOSquirelBadgeStatus.createSquirelBadgeStatus(ec, 9, 985).getClassCss());
	}

	@Test
	public void generatedFetchAndRelationshipHelpers() {
		EOSquirelPerson person = person(1, "A1", "x");
		// Creating the badge through the person's relationship sets both sides, so the badge
		// points back to its person.
		EOSquirelBadge badge = person.createTosSquirelBadgeRelationship();
		assertSame(person, badge.toSquirelPerson());
		assertSame(badge, EOSquirelBadge.fetchRequiredSquirelBadge(ec, EOSquirelBadge.TO_SQUIREL_PERSON_KEY, person));
		assertSame(person, EOSquirelPerson.fetchSquirelPerson(ec, EOSquirelPerson.PERSON_ID_KEY, 1));
		// localInstanceIn returns the same object for its own context and throws
		// IllegalStateException for any other context.
		assertSame(person, person.localInstanceIn(ec));
		try {
			person.localInstanceIn(new EOEditingContext());
			fail();
		} catch (IllegalStateException expected) {
		}

		// Removing only unlinks both sides, so the badge can be added back. After
		// deleteTosSquirelBadgeRelationship below, no fetch finds it any more.
		person.removeFromTosSquirelBadgeRelationship(badge);
		assertEquals(0, person.tosSquirelBadge().count());
		assertNull(badge.toSquirelPerson());
		person.addToTosSquirelBadgeRelationship(badge);
		assertSame(person, badge.toSquirelPerson());

		person.deleteTosSquirelBadgeRelationship(badge);
		assertEquals(0, person.tosSquirelBadge().count());
		assertNull(EOSquirelBadge.fetchSquirelBadge(ec, EOSquirelBadge.TO_SQUIREL_PERSON_KEY, person));
		try {
			// The required variant turns a missing result into NoSuchElementException instead of
			// null.
			EOSquirelBadge.fetchRequiredSquirelBadge(ec, EOSquirelBadge.TO_SQUIREL_PERSON_KEY, person);
			fail();
		} catch (NoSuchElementException expected) {
		}

		person.createTosSquirelPersonCompDataRelationship();
		// Two comp data objects exist: the one made by the person helper and the one just created.
		assertEquals(2, EOSquirelPersonCompData.fetchAllSquirelPersonCompDatas(ec).count());
		try {
			EOSquirelPersonCompData.fetchSquirelPersonCompData(ec, EOSquirelPersonCompData.RESOURCE_ID_KEY, null);
			fail();
		} catch (IllegalStateException expected) {
		}
		// deleteAll removes every comp data object from the context as well as from the person's
		// relationship.
		person.deleteAllTosSquirelPersonCompDataRelationships();
		assertEquals(0, EOSquirelPersonCompData.fetchAllSquirelPersonCompDatas(ec).count());
		assertEquals(0, person.tosSquirelPersonCompData().count());
	}
}
