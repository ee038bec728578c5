/*
 * Stores one privacy notice in fourteen languages as public HTML string constants named by
 * language or locale code; the class has no methods and no mutable state. Each value is a run of p
 * elements joined by newline characters, with bold headings for five numbered sections and a
 * closing dated paragraph. Whatever shows a value must parse it as HTML, or the markup and entity
 * names appear as raw text. The fields are constant expressions, so a class that reads one keeps
 * the value it had when that class was compiled, and it must be recompiled after an edit here.
 */
package com.evrirel.hud.license;

/**
 * A bag of static final fields with no lookup from a locale to a field, so callers pick a constant
 * by its name, and a new language means a new field. Nothing declares a constructor, so the
 * implicit public one exists, but an instance holds nothing of its own. The values share one shape
 * that a new entry should copy. Section headings are numbered 1 to 5. The body paragraph of
 * section 1 ends with &nbsp;. Every constant except EN_GB ends with a paragraph holding only
 * &nbsp;, while EN_GB ends on its dated paragraph.
 */
public class Privacy {
  /**
   * Named entities such as &uuml; and &szlig; keep the source ASCII. They only become letters when
   * the string is parsed as HTML, so a plain-text view would show the entity names as written. A
   * paragraph holding only &nbsp; is not empty, so it keeps a blank line of height where a truly
   * empty paragraph may collapse. The three at the end give fixed spacing below the dated line.
   */
  public static final String DE = "<p><strong>Datenschutzhinweise HuD (Head up Display) App</strong></p>\n" +
          "<p><strong>1. Geltungsbereich</strong></p>\n" +
          "<p>Personenbezogene Daten werden von der Example Motors nur dann erhoben, verarbeitet, &uuml;bermittelt oder genutzt, wenn dies gesetzlich erlaubt ist oder der Nutzer in die Datenerhebung, -verarbeitung,&nbsp; -&uuml;bermittlung und/oder &ndash;nutzung eingewilligt hat.&nbsp;</p>\n" +
          "<p><strong>2. Verantwortliche Stelle</strong></p>\n" +
          "<p>Anbieter der &bdquo;AOZ Head-up Display App&ldquo; (&bdquo;HUD App&ldquo;) und verantwortliche Stelle f&uuml;r die Verwendung Ihrer personenbezogenen Daten im Rahmen der Nutzung der App ist die Example Motors, 00000 Exampletown (&bdquo;Example&ldquo;), soweit in diesen Datenschutzhinweisen nichts anderes angegeben ist.</p>\n" +
          "<p><strong>3. Erheben personenbezogener Daten</strong></p>\n" +
          "<p>Einstellungen/Zugriffe Ihrer &bdquo;HUD App&ldquo;</p>\n" +
          "<p>Beim Herunterladen Ihrer HUD App werden Sie gebeten, dieser App nachfolgend Zugriffe auf weitere Funktionen Ihres mobilen Endger&auml;ts zu erlauben. Folgende Funktionen sind hinterlegt:</p>\n" +
          "<p>WLAN (WiFi)</p>\n" +
          "<p><strong>4. Verwendung von personenbezogener Daten</strong></p>\n" +
          "<p>F&uuml;r die Nutzung Ihrer HUD App zur individuellen Konfiguration und Einstellung (z.B. Helligkeit, Neigungswinkel etc.) Ihres &bdquo;AOZ Head-up Displays&ldquo; in Ihrem Fahrzeug werden keinerlei personenbezogener Daten von Ihnen oder Ihrem Fahrzeug ben&ouml;tigt. Eine Kommunikation zu IT Systemen der Example Motors oder weitere Drittanbieter erfolgt nicht. Eine Bildung von Nutzerprofilen ist ebenfalls ausgeschlossen</p>\n" +
          "<p><strong>5. &Auml;nderungen dieser Datenschutzbestimmungen</strong></p>\n" +
          "<p>Wir behalten uns das Recht vor, diese Datenschutzbestimmungen jederzeit mit Wirkung f&uuml;r die Zukunft zu &auml;ndern. Eine jeweils aktuelle Version ist in Ihrer HUD App unter dem Men&uuml;punkt \"Impressum/Datenschutz\" verf&uuml;gbar. Bitte w&auml;hlen Sie diese Informationen regelm&auml;&szlig;ig an und informieren Sie sich &uuml;ber die geltenden Datenschutzbestimmungen.</p>\n" +
          "<p>&nbsp;</p>\n" +
          "<p>Stand 10.01.2018</p>\n" +
          "<p>&nbsp;</p>\n" +
          "<p>&nbsp;</p>";
  /**
   * Quotation marks are written \" in Java, which puts a bare " into the HTML. That is harmless in
   * element content. The same text would end the value early if it were ever placed inside a
   * double-quoted attribute. The closing paragraph ends with &nbsp;, which adds trailing space a
   * normal space would lose.
   */
  public static final String EN_GB = "<p><strong>Data protection notice for HuD (head-up display) App</strong></p>\n" +
          "<p><strong>1. Scope</strong></p>\n" +
          "<p>Personal data is collected processed, shared or used by Example Motors only when permitted by law or when the user has consented to the collection, processing, sharing and/or use of their data.&nbsp;</p>\n" +
          "<p><strong>2. Responsible organisation</strong></p>\n" +
          "<p>The supplier of the \"AGA head-up display app\" (\"HUD app\") and the organisation responsible for processing of your personal data during use of the app is Example Motors, 00000 Exampletown (\"Example\"), unless specified otherwise in this data protection notice.</p>\n" +
          "<p><strong>3. Collection of personal data</strong></p>\n" +
          "<p>Settings/access to your \"HUD app\"</p>\n" +
          "<p>When you download your HUD app, you will be asked to allow this app subsequent access to additional functions on your mobile device. The following functions are relevant:</p>\n" +
          "<p>WLAN (Wi-Fi)</p>\n" +
          "<p><strong>4. Use of personal data</strong></p>\n" +
          "<p>No personal data relating to you or your vehicle is required to use your HUD app for the individual configuration and settings (e.g. brightness, tilt angle, etc.) of your \"AGA head-up display\" in your vehicle. No communication with IT systems at Example Motors or any other third party occurs. The creation of user profiles is also not possible based on these settings.</p>\n" +
          "<p><strong>5. Changes to these data protection regulations</strong></p>\n" +
          "<p>We reserve the right to change these data protection regulations at any time in the future. The current version can be accessed from your HUD app under the \"Imprint/data protection\" menu item. Please refer to this information regularly and ensure that you are aware of the applicable data protection regulations.</p>\n" +
          "<p>&nbsp;</p>\n" +
          "<p>As at 10/01/2018&nbsp;</p>";
  /**
   * An &nbsp; sits inside the guillemets and before the colon. A wrapping view therefore never
   * leaves that punctuation alone at the start of a line. A leading &nbsp; in a paragraph survives
   * where an ordinary leading space would collapse, so that paragraph starts one space in.
   */
  public static final String FR = "<p><strong>Mentions sur la protection des donn&eacute;es de l'application HuD (Head up Display, affichage t&ecirc;te haute)&nbsp;</strong></p>\n" +
          "<p><strong>1. Domaine d'application</strong></p>\n" +
          "<p>Example&nbsp;Motors ne recueille, traite, transmet ou exploite les donn&eacute;es personnelles que lorsque la loi l'autorise ou que l'utilisateur a donn&eacute; son consentement.&nbsp;</p>\n" +
          "<p><strong>2. Autorit&eacute; comp&eacute;tente</strong></p>\n" +
          "<p>Example&nbsp;Motors, 00000 Exampletown (&laquo;&nbsp;Example&nbsp;&raquo;), est le fournisseur de l'application &laquo;&nbsp;Head-up Display AOZ&nbsp;&raquo; (application &laquo;&nbsp;HUD&nbsp;&raquo;) et l'autorit&eacute; comp&eacute;tente concernant l'exploitation de vos donn&eacute;es personnelles dans le cadre de l'utilisation de l'application, dans la limite des pr&eacute;sentes mentions sur la protection des donn&eacute;es.</p>\n" +
          "<p><strong>3. Collecte de donn&eacute;es personnelles</strong></p>\n" +
          "<p>&nbsp;R&eacute;glages/acc&egrave;s &agrave; votre application &laquo;&nbsp;HUD&nbsp;&raquo;</p>\n" +
          "<p>Lors du t&eacute;l&eacute;chargement de l'application HUD, vous &ecirc;tes invit&eacute; &agrave; autoriser l'application &agrave; acc&eacute;der &agrave; des fonctions suppl&eacute;mentaires de vos appareils mobiles. Ces fonctions sont indiqu&eacute;es ici&nbsp;:</p>\n" +
          "<p>R&eacute;seau local sans fil (Wi-Fi)</p>\n" +
          "<p><strong>4. Utilisation de donn&eacute;es personnelles</strong></p>\n" +
          "<p>Dans le cadre de l'utilisation, dans votre v&eacute;hicule, de l'application pour personnaliser la configuration et les r&eacute;glages (luminosit&eacute;, angle d'inclinaison, etc.) de votre affichage t&ecirc;te haute AOZ, aucune donn&eacute;e personnelle ou li&eacute;e au v&eacute;hicule n'est n&eacute;cessaire. Aucune donn&eacute;e n'est communiqu&eacute;e aux syst&egrave;mes informatiques d'Example&nbsp;Motors ou de prestataires tiers. La cr&eacute;ation d'un profil d'utilisateur est &eacute;galement exclue.</p>\n" +
          "<p><strong>5. Modification de cette politique de confidentialit&eacute;</strong></p>\n" +
          "<p>Nous nous r&eacute;servons le droit de modifier cette politique de confidentialit&eacute; &agrave; tout moment, sans effet r&eacute;troactif. Une version &agrave; jour de votre application HUD est disponible dans l'option de menu &laquo;&nbsp;Mentions l&eacute;gales/protection des donn&eacute;es&nbsp;&raquo;. Veuillez consulter r&eacute;guli&egrave;rement ces informations pour vous tenir inform&eacute; sur la politique de confidentialit&eacute; en vigueur.</p>\n" +
          "<p>&Eacute;tat 10/01/2018</p>\n" +
          "<p>&nbsp;</p>";
  /**
   * Apostrophes are written as a plain ' character. That needs no escaping either in a Java string
   * literal or in HTML element content. The last paragraph holds only &nbsp;, so it renders as a
   * blank line rather than collapsing.
   */
  public static final String IT = "<p><strong>Note sulla protezione dei dati HuD (Head up Display) App</strong></p>\n" +
          "<p><strong>1. Ambito di validit&agrave;</strong></p>\n" +
          "<p>I dati personali saranno rilevati, elaborati, trasmessi o utilizzati da Example Motors esclusivamente se queste operazioni sono consentite dalla legge o se l'utente ha acconsentito alla rilevazione, elaborazione, trasmissione e/o utilizzo dei dati.&nbsp;</p>\n" +
          "<p><strong>2. Autorit&agrave; competente</strong></p>\n" +
          "<p>Fornitore dell'\"app \"AOZ Head-Up Display\" (\"app HUD\") e autorit&agrave; competente per l'utilizzo dei dati personali dell'utente, nel contesto dell'utilizzo dell'app, &egrave; Example Motors, 00000 Exampletown (\"Example\"), se non diversamente indicato nelle presenti note informative sulla tutela dei dati.</p>\n" +
          "<p><strong>3. Rilevamento di dati personali</strong></p>\n" +
          "<p>Impostazioni/accesso dell'\"app HUD\"</p>\n" +
          "<p>Con il download dell'app HUD, all'utente sar&agrave; chiesto di consentire all'app di accedere a funzioni aggiuntive del proprio dispositivo terminale mobile. Vengono salvate le funzioni indicate di seguito:</p>\n" +
          "<p>WLAN (WiFi)</p>\n" +
          "<p><strong>4. Utilizzo di dati personali</strong></p>\n" +
          "<p>Per l'utilizzo dell'app HUD ai fini della configurazione e impostazione individuale (ad esempio, luminosit&agrave;, angolo di inclinazione, ecc.) dell'\"AOZ Head-up Displays\" del veicolo, non sono in alcun modo richiesti i datu persobali del conducente o i dati del veicolo. Non avviene alcuna comunicazione con i sistemi IT di Example Motors o di terze parti. &Egrave; da escludere inoltre la creazione di profili utente</p>\n" +
          "<p><strong>5. Modifiche alle presenti disposizioni sulla protezione dei dati</strong></p>\n" +
          "<p>Ci riserviamo il diritto di modificare in qualsiasi momento le presenti disposizioni sulla protezione dei dati con validit&agrave; futura. Una versione aggiornata &egrave; disponibile nell'app HUD alla voce di menu \"Informazioni legali/Norme sulla provacy\". Invitiamo a consultare con regolarit&agrave; tali informazioni per prendere visione delle disposizioni vigenti in merito alla protezione dei dati.</p>\n" +
          "<p>Ultimo aggiornamento 10/01/2018</p>\n" +
          "<p>&nbsp;</p>";
  /**
   * Quotation marks here mix \" with &ldquo;. Both end up as literal characters in the rendered
   * text, and neither affects the markup. The trailing paragraph with only &nbsp; keeps a blank
   * line after the version paragraph, as in most of the other constants.
   */
  public static final String NL = "<p><strong>Privacyverklaring HUD (Head-up-display) App</strong></p>\n" +
          "<p><strong>1. Geldigheidsgebied</strong></p>\n" +
          "<p>Persoonsgegevens worden door Example Motors alleen verzameld, verwerkt, doorgegeven of gebruikt, wanneer dat wettelijk is toegestaan of wanneer de gebruiker met de verzameling, verwerking, doorgifte en/of het gebruik van gegevens heeft ingestemd.&nbsp;</p>\n" +
          "<p><strong>2. Verantwoordelijke instantie</strong></p>\n" +
          "<p>Aanbieder van de \"AOZ Head-up-display-app&ldquo; (\"HUD App\") en de verantwoordelijke instantie voor het gebruik van uw persoonsgegevens in het kader van het gebruik van de app is Example Motors, 00000 Exampletown (\"Example\"), voor zover niet nadrukkelijk anders in deze privacyverklaring vermeld.</p>\n" +
          "<p><strong>3. Verzamelen van persoonsgegevens</strong></p>\n" +
          "<p>Instellingen/toegang van uw \"HUD-app\"</p>\n" +
          "<p>Bij het downloaden van de HUD-app wordt u gevraagd om toestemming te verlenen voor het gebruik van extra functies op uw mobiele apparaat door deze app. De volgende functies zijn hier beschikbaar:</p>\n" +
          "<p>WiFi</p>\n" +
          "<p><strong>4. Gebruik van persoonsgegevens</strong></p>\n" +
          "<p>Voor het gebruik van de HUD-app voor individuele configuraties en instellingen (bijv. helderheid, hellingshoek etc.) van uw \"AOZ head-up-display\" in uw auto zijn geen persoonsgegevens of gegevens van uw auto nodig. Er vindt geen communicatie plaats van IT-systemen naar Example Motors of externe partijen. Bovendien is de aanmaak van gebruikersprofielen ook uitgesloten</p>\n" +
          "<p><strong>5. Wijzigingen van deze bepalingen met betrekking tot de bescherming van persoonsgegevens</strong></p>\n" +
          "<p>Wij behouden ons het recht voor deze bepalingen met betrekking tot de bescherming van persoonsgegevens te allen tijde met toekomstige werking te wijzigen. Een op enig moment actuele versie is in de HUD-app onder menu-item \"Impressum/Gegevensbescherming\" beschikbaar. Selecteer dit menu-item regelmatig en stel u op de hoogte van de geldende bepalingen met betrekking tot de bescherming van persoonsgegevens.</p>\n" +
          "<p>Versie 10-01-2018</p>\n" +
          "<p>&nbsp;</p>";
  public static final String PL = "<p><strong>Wskaz&oacute;wki dotycz\u0105ce ochrony danych HuD (wy\u015bwiet</strong><strong>lacz Head up) aplikacji</strong></p>\n" +
          "<p><strong>1. Zakres obowi\u0105zywania</strong></p>\n" +
          "<p>Dane osobowe b\u0119d\u0105 gromadzone, przetwarzane, przekazywane lub wykorzystywane przez firm\u0119 Example Motors tylko wtedy, gdy jest to ustawowo dozwolone lub gdy u\u017cytkownik wyrazi\u0142 zgod\u0119 na gromadzenie, przetwarzanie, przekazywanie i/lub wykorzystywanie danych.&nbsp;</p>\n" +
          "<p><strong>2. Organ odpowiedzialny</strong></p>\n" +
          "<p>Dostawc\u0105 &bdquo;Aplikacji wy\u015bwietlacza Head-up AOZ&rdquo; i organem odpowiedzialnym za wykorzystywanie danych osobowych w ramach korzystania z aplikacji jest firma Example Motors, 00000 Exampletown (&bdquo;Example&rdquo;), o ile w poni\u017cszych wskaz&oacute;wkach dotycz\u0105cych ochrony danych osobowych nie wskazano inaczej.</p>\n" +
          "<p><strong>3. Gromadzenie danych osobowych</strong></p>\n" +
          "<p>Ustawienia/dost\u0119py do &bdquo;Aplikacji HUD&rdquo;</p>\n" +
          "<p>Podczas pobierania aplikacji HUD zostan\u0105 Pa\u0144stwo poproszeni o zezwolenie na dost\u0119p aplikacji do funkcji dodatkowych przeno\u015bnego urz\u0105dzenia ko\u0144cowego. Poni\u017csze funkcje s\u0105 zapisane tutaj:</p>\n" +
          "<p>WLAN (WiFi)</p>\n" +
          "<p><strong>4. Wykorzystywanie danych osobowych</strong></p>\n" +
          "<p>Do wykorzystywanie aplikacji HUD do indywidualnej konfiguracji i ustawienia () &bdquo;wy\u015bwietlacza Heads-up AOZ&rdquo; w poje\u017adzie nie s\u0105 wymagane Pa\u0144stwa dane osobowe lub dane pojazdu. Nie wyst\u0119puje komunikacja mi\u0119dzy systemami informatycznymi firmy Example Motors lub innymi dostawcami. Tworzenie profili u\u017cytkownik&oacute;w jest r&oacute;wnie\u017c wy\u0142\u0105czone</p>\n" +
          "<p><strong>5. Zmiany niniejszych przepis&oacute;w o ochronie danych osobowych</strong></p>\n" +
          "<p>Zastrzegamy sobie prawo do zmiany niniejszych przepis&oacute;w o ochronie danych osobowych w dowolnym czasie ze skutkiem na przysz\u0142o\u015b\u0107. Aktualna wersja dost\u0119pna jest w aplikacji HUD w punkcie menu &bdquo;Impressum/ochrona danych&rdquo;. Nale\u017cy regularnie wybiera\u0107 te informacj\u0119, aby zapozna\u0107 si\u0119 z obowi\u0105zuj\u0105cymi przepisami o ochronie danych osobowych.</p>\n" +
          "<p>&nbsp;</p>\n" +
          "<p>Stan na dzie\u0144 10.01.2018 r.</p>\n" +
          "<p>&nbsp;</p>";
  public static final String PT = "<p><strong>Indica&ccedil;&otilde;es de prote&ccedil;&atilde;o de dados do HuD (Head up Display) aplica&ccedil;&atilde;o</strong></p>\n" +
          "<p><strong>1. &Acirc;mbito de aplica&ccedil;&atilde;o</strong></p>\n" +
          "<p>Os dados pessoais s&oacute; s&atilde;o levantados, processados, transmitidos ou utilizados pela Example Motors se tal for legalmente permitido, ou se o utilizador tiver aceitado o levantamento, processamento, transmiss&atilde;o e/ou utiliza&ccedil;&atilde;o dos dados.&nbsp;</p>\n" +
          "<p><strong>2. Entidade respons&aacute;vel</strong></p>\n" +
          "<p>O fornecedor da \"App AOZ Head-up Display\" (\"aplica&ccedil;&atilde;o HUD\"), e entidade respons&aacute;vel pelo uso dos seus dados pessoais no &acirc;mbito da utiliza&ccedil;&atilde;o da aplica&ccedil;&atilde;o, &eacute; a Example Motors, 00000 Exampletown (\"Example\"), salvo indica&ccedil;&atilde;o em contr&aacute;rio nestas indica&ccedil;&otilde;es de prote&ccedil;&atilde;o de dados.</p>\n" +
          "<p><strong>3. Levantamento de dados pessoais</strong></p>\n" +
          "<p>Defini&ccedil;&otilde;es/acessos da sua \"aplica&ccedil;&atilde;o HUD\"</p>\n" +
          "<p>Ao transferir a sua aplica&ccedil;&atilde;o HUD, &eacute;-lhe pedido para permitir os seguintes acessos desta aplica&ccedil;&atilde;o &agrave;s fun&ccedil;&otilde;es adicionais do seu terminal m&oacute;vel. Isto inclui as seguintes fun&ccedil;&otilde;es:</p>\n" +
          "<p>WLAN (WiFi)</p>\n" +
          "<p><strong>4. Utiliza&ccedil;&atilde;o de dados pessoais</strong></p>\n" +
          "<p>Para a utiliza&ccedil;&atilde;o da sua aplica&ccedil;&atilde;o HUD para a configura&ccedil;&atilde;o e defini&ccedil;&atilde;o individuais (por exemplo, luminosidade, &acirc;ngulo de inclina&ccedil;&atilde;o, etc.) do \"AOZ Head-up Display\" no ve&iacute;culo, n&atilde;o s&atilde;o necess&aacute;rios quaisquer dados pessoais sobre si ou o seu ve&iacute;culo. N&atilde;o ocorre qualquer comunica&ccedil;&atilde;o com os sistemas inform&aacute;ticos da Example Motors ou de outros fornecedores terceiros. Est&aacute; igualmente fora de quest&atilde;o uma forma&ccedil;&atilde;o de perfis de utilizador</p>\n" +
          "<p><strong>5. Altera&ccedil;&otilde;es a estas provis&otilde;es de protec&ccedil;&atilde;o de dados</strong></p>\n" +
          "<p>Reservamo-nos o direito de alterar estas provis&otilde;es de protec&ccedil;&atilde;o de dados em qualquer altura, com efeito no futuro. Uma vers&atilde;o atual respetiva est&aacute; dispon&iacute;vel no item de menu \"Ficha t&eacute;cnica/Prote&ccedil;&atilde;o de dados\" na sua aplica&ccedil;&atilde;o HUD. Seleccione estas informa&ccedil;&otilde;es regularmente e informe-se sobre as provis&otilde;es v&aacute;lidas relativas &agrave; protec&ccedil;&atilde;o de dados.</p>\n" +
          "<p>&nbsp;</p>\n" +
          "<p>Vers&atilde;o: 10-01-2018</p>\n" +
          "<p>&nbsp;</p>";
  public static final String ES = "<p><strong>Declaraci&oacute;n de privacidad de la aplicaci&oacute;n HuD (Head up Display)</strong></p>\n" +
          "<p><strong>1. &Aacute;mbito de aplicaci&oacute;n</strong></p>\n" +
          "<p>Example Motors &uacute;nicamente registrar&aacute;, procesar&aacute;, transferir&aacute; o utilizar&aacute; los datos personales en la medida que est&eacute; permitido por la ley o si el usuario ha autorizado el registro, tratamiento, transferencia o uso de dichos datos.&nbsp;</p>\n" +
          "<p><strong>2. Entidad responsable</strong></p>\n" +
          "<p>El proveedor de la aplicaci&oacute;n \"AOZ Head up Display\" (\"aplicaci&oacute;n HUD\") y la entidad responsable del uso de sus datos personales en relaci&oacute;n con la utilizaci&oacute;n de la aplicaci&oacute;n es Example Motors, 00000 Exampletown (\"Example\"), a menos que se indique lo contrario en esta declaraci&oacute;n de privacidad.</p>\n" +
          "<p><strong>3. Recopilaci&oacute;n de datos personales</strong></p>\n" +
          "<p>&nbsp;Ajustes/permisos de la aplicaci&oacute;n \"HUD\"</p>\n" +
          "<p>Cuando descargue la aplicaci&oacute;n HUD, ver&aacute; un mensaje en el que se solicita que autorice los siguientes permisos de la aplicaci&oacute;n para una serie de funciones adicionales de su dispositivo m&oacute;vil. Dichas funciones son:</p>\n" +
          "<p>Wi-Fi (WLAN)</p>\n" +
          "<p><strong>4. Uso de datos personales</strong></p>\n" +
          "<p>No se requiere ning&uacute;n tipo de datos personales ni del veh&iacute;culo para personalizar y ajustar la \"AOZ Head-up Display\" (opciones como el brillo o el &aacute;ngulo de inclinaci&oacute;n) de su veh&iacute;culo a trav&eacute;s de la aplicaci&oacute;n HUD. No se establece ning&uacute;n tipo de comunicaci&oacute;n con los sistemas de TI de Example Motors ni de otros proveedores. Del mismo modo, tampoco es necesario crear un perfil de usuario.</p>\n" +
          "<p><strong>5. Modificaciones de la presente declaraci&oacute;n de privacidad</strong></p>\n" +
          "<p>Nos reservamos el derecho a modificar en cualquier momento la presente declaraci&oacute;n de privacidad de cara al futuro. Podr&aacute; consultar la versi&oacute;n m&aacute;s actualizada en la opci&oacute;n de men&uacute; \"Aviso legal/protecci&oacute;n de datos\" de la aplicaci&oacute;n HUD. Revise esta informaci&oacute;n con regularidad y mant&eacute;ngase informado sobre la declaraci&oacute;n de privacidad vigente.</p>\n" +
          "<p>&nbsp;</p>\n" +
          "<p>Versi&oacute;n del 10/01/2018</p>\n" +
          "<p>&nbsp;</p>";
  public static final String CS = "<p><strong>Pokyny t&yacute;kaj&iacute;c&iacute; se ochrany osobn&iacute;ch &uacute;daj\u016f aplikace HuD (Head up Display&nbsp;&ndash; projekce na \u010deln&iacute; sklo)&nbsp;</strong></p>\n" +
          "<p><strong>1. Rozsah platnosti</strong></p>\n" +
          "<p>Osobn&iacute; &uacute;daje jsou spole\u010dnost&iacute; Example Motors shroma\u017e\u010fov&aacute;ny, zpracov&aacute;v&aacute;ny, p\u0159ed&aacute;v&aacute;ny nebo vyu\u017e&iacute;v&aacute;ny pouze v&nbsp;p\u0159&iacute;pad\u011b, \u017ee je to z&aacute;konem povoleno nebo \u017ee u\u017eivatel poskytl souhlas s&nbsp;jejich shroma\u017e\u010fov&aacute;n&iacute;m, zpracov&aacute;v&aacute;n&iacute;m, p\u0159ed&aacute;v&aacute;n&iacute;m a/nebo vyu\u017e&iacute;v&aacute;n&iacute;m.&nbsp;</p>\n" +
          "<p><strong>2. Nositel odpov\u011bdn</strong><strong>osti</strong></p>\n" +
          "<p>Poskytovatelem aplikace &bdquo;AOZ Head-up Display&ldquo; (&bdquo;aplikace HUD&ldquo;) a nositelem odpov\u011bdnosti za pou\u017eit&iacute; va&scaron;ich osobn&iacute;ch &uacute;daj\u016f v&nbsp;r&aacute;mci u\u017e&iacute;v&aacute;n&iacute; aplikace je spole\u010dnost Example Motors, 00000 Exampletown (&bdquo;Example&ldquo;), pokud nen&iacute; v&nbsp;t\u011bchto pokynech t&yacute;kaj&iacute;c&iacute;ch se ochrany osobn&iacute;ch &uacute;daj\u016f uvedeno jinak.</p>\n" +
          "<p><strong>3. Shroma\u017e\u010fov&aacute;n&iacute; osobn&iacute;ch &uacute;daj\u016f</strong></p>\n" +
          "<p>&nbsp;Nastaven&iacute;/p\u0159&iacute;stupy k&nbsp;aplikaci HUD</p>\n" +
          "<p>P\u0159i stahov&aacute;n&iacute; aplikace HUD budete po\u017e&aacute;d&aacute;ni, abyste povolili n&iacute;\u017ee uveden&eacute; p\u0159&iacute;stupy t&eacute;to aplikace k&nbsp;dal&scaron;&iacute;m funkc&iacute;m va&scaron;eho mobiln&iacute;ho koncov&eacute;ho za\u0159&iacute;zen&iacute;. Jsou zde ulo\u017eeny tyto funkce:</p>\n" +
          "<p>WLAN (WiFi)</p>\n" +
          "<p><strong>4. Pou\u017e&iacute;v&aacute;n&iacute; osobn&iacute;ch &uacute;daj\u016f</strong></p>\n" +
          "<p>K&nbsp;pou\u017e&iacute;v&aacute;n&iacute; aplikace HUD k&nbsp;individu&aacute;ln&iacute; konfiguraci a nastaven&iacute; (nap\u0159. jasu, &uacute;hlu sklonu atd.) displeje &bdquo;AOZ Head-up&ldquo; ve vozidle nejsou nutn&eacute; \u017e&aacute;dn&eacute; osobn&iacute; &uacute;daje o v&aacute;s nebo va&scaron;em vozidle. Neprob&iacute;h&aacute; komunikace s&nbsp;IT syst&eacute;my spole\u010dnosti Example Motors nebo dal&scaron;&iacute;ch t\u0159et&iacute;ch stran. Vytv&aacute;\u0159en&iacute; u\u017eivatelsk&yacute;ch profil\u016f je rovn\u011b\u017e vylou\u010deno</p>\n" +
          "<p><strong>5. Zm\u011bny tohoto prohl&aacute;&scaron;en&iacute; o&nbsp;ochran\u011b osobn&iacute;ch &uacute;daj\u016f</strong></p>\n" +
          "<p>Vyhrazujeme si pr&aacute;vo s&nbsp;&uacute;\u010dinnost&iacute; do budoucna kdykoliv pozm\u011bnit toto prohl&aacute;&scaron;en&iacute; o&nbsp;ochran\u011b osobn&iacute;ch &uacute;daj\u016f. Aktu&aacute;ln\u011b platn&aacute; verze je v\u017edy k&nbsp;dispozici v&nbsp;aplikaci HUD pod polo\u017ekou nab&iacute;dky &bdquo;Tir&aacute;\u017e&nbsp;/ Ochrana osobn&iacute;ch &uacute;daj\u016f&ldquo;. Tyto informace si pros&iacute;m pravideln\u011b zobrazujte a seznamte se s&nbsp;platn&yacute;m prohl&aacute;&scaron;en&iacute;m o&nbsp;ochran\u011b osobn&iacute;ch &uacute;daj\u016f.</p>\n" +
          "<p>Stav 10.&nbsp;1.&nbsp;2018</p>\n" +
          "<p>&nbsp;</p>";
  public static final String RU = "<p><strong>\u041f\u043e\u043b\u043e\u0436\u0435\u043d\u0438\u0435 \u043e \u0437\u0430\u0449\u0438\u0442\u0435 \u0434\u0430\u043d\u043d\u044b\u0445 \u0432 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0438 Head-Up Display (HUD)</strong></p>\n" +
          "<p><strong>1. \u041e\u0431\u043b\u0430\u0441\u0442\u044c \u0434\u0435\u0439\u0441\u0442\u0432\u0438\u044f</strong></p>\n" +
          "<p>\u041a\u043e\u043c\u043f\u0430\u043d\u0438\u044f Example&nbsp;Motors \u0441\u043e\u0431\u0438\u0440\u0430\u0435\u0442, \u043e\u0431\u0440\u0430\u0431\u0430\u0442\u044b\u0432\u0430\u0435\u0442, \u043f\u0435\u0440\u0435\u0434\u0430\u0435\u0442 \u0438\u043b\u0438 \u0438\u0441\u043f\u043e\u043b\u044c\u0437\u0443\u0435\u0442 \u043f\u0435\u0440\u0441\u043e\u043d\u0430\u043b\u044c\u043d\u044b\u0435 \u0434\u0430\u043d\u043d\u044b\u0435 \u0442\u043e\u043b\u044c\u043a\u043e \u0432 \u0442\u043e\u043c \u0441\u043b\u0443\u0447\u0430\u0435, \u0435\u0441\u043b\u0438 \u044d\u0442\u043e \u0440\u0430\u0437\u0440\u0435\u0448\u0435\u043d\u043e \u0437\u0430\u043a\u043e\u043d\u043e\u043c \u0438\u043b\u0438 \u0435\u0441\u043b\u0438 \u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u0435\u043b\u044c \u0434\u0430\u043b \u0441\u0432\u043e\u0435 \u0441\u043e\u0433\u043b\u0430\u0441\u0438\u0435 \u043d\u0430 \u0441\u0431\u043e\u0440, \u043e\u0431\u0440\u0430\u0431\u043e\u0442\u043a\u0443, \u043f\u0435\u0440\u0435\u0434\u0430\u0447\u0443 \u0438/\u0438\u043b\u0438 \u0438\u0441\u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u043d\u0438\u0435 \u0434\u0430\u043d\u043d\u044b\u0445.&nbsp;</p>\n" +
          "<p><strong>2. \u041e\u0442\u0432\u0435\u0442\u0441\u0442\u0432\u0435\u043d\u043d\u044b\u0439 \u043e\u0440\u0433\u0430\u043d</strong></p>\n" +
          "<p>\u041e\u0440\u0433\u0430\u043d\u0438\u0437\u0430\u0446\u0438\u0435\u0439, \u043f\u0440\u0435\u0434\u043e\u0441\u0442\u0430\u0432\u043b\u044f\u044e\u0449\u0435\u0439 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0435 AOZ Head-Up Display (&laquo;\u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0435 HUD&raquo;) \u0438 \u043e\u0442\u0432\u0435\u0442\u0441\u0442\u0432\u0435\u043d\u043d\u043e\u0439 \u0437\u0430 \u0438\u0441\u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u043d\u0438\u0435 \u0432\u0430\u0448\u0438\u0445 \u043f\u0435\u0440\u0441\u043e\u043d\u0430\u043b\u044c\u043d\u044b\u0445 \u0434\u0430\u043d\u043d\u044b\u0445 \u0432 \u0440\u0430\u043c\u043a\u0430\u0445 \u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u043d\u0438\u044f \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0435\u043c, \u044f\u0432\u043b\u044f\u0435\u0442\u0441\u044f Example&nbsp;Motors, 00000 Exampletown (&laquo;Example&raquo;), \u0435\u0441\u043b\u0438 \u0434\u0440\u0443\u0433\u043e\u0435 \u043d\u0435 \u0443\u043a\u0430\u0437\u0430\u043d\u043e \u0432 \u043d\u0430\u0441\u0442\u043e\u044f\u0449\u0435\u043c \u043f\u043e\u043b\u043e\u0436\u0435\u043d\u0438\u0438 \u043e \u0437\u0430\u0449\u0438\u0442\u0435 \u0434\u0430\u043d\u043d\u044b\u0445.</p>\n" +
          "<p><strong>3. \u0421\u0431\u043e\u0440 \u043f\u0435\u0440\u0441\u043e\u043d\u0430\u043b\u044c\u043d\u044b\u0445 \u0434\u0430\u043d\u043d\u044b\u0445</strong></p>\n" +
          "<p>&nbsp;\u041d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438/\u043f\u0440\u0430\u0432\u0430 \u0434\u043e\u0441\u0442\u0443\u043f\u0430 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u044f HUD</p>\n" +
          "<p>\u041f\u0440\u0438 \u0437\u0430\u0433\u0440\u0443\u0437\u043a\u0435 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u044f HUD \u0432\u0430\u043c \u043f\u0440\u0435\u0434\u043b\u0430\u0433\u0430\u0435\u0442\u0441\u044f \u043f\u0440\u0435\u0434\u043e\u0441\u0442\u0430\u0432\u0438\u0442\u044c \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u044e \u043f\u0440\u0430\u0432\u0430 \u0434\u043e\u0441\u0442\u0443\u043f\u0430 \u043a \u0434\u043e\u043f\u043e\u043b\u043d\u0438\u0442\u0435\u043b\u044c\u043d\u044b\u043c \u0444\u0443\u043d\u043a\u0446\u0438\u044f\u043c \u0432\u0430\u0448\u0435\u0433\u043e \u043c\u043e\u0431\u0438\u043b\u044c\u043d\u043e\u0433\u043e \u0443\u0441\u0442\u0440\u043e\u0439\u0441\u0442\u0432\u0430. \u041a \u044d\u0442\u0438\u043c \u0444\u0443\u043d\u043a\u0446\u0438\u044f\u043c \u043e\u0442\u043d\u043e\u0441\u0438\u0442\u0441\u044f:</p>\n" +
          "<p>WLAN (Wi-Fi)</p>\n" +
          "<p><strong>4. \u0418\u0441\u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u043d\u0438\u0435 \u043f\u0435\u0440\u0441\u043e\u043d\u0430\u043b\u044c\u043d\u044b\u0445 \u0434\u0430\u043d\u043d\u044b\u0445</strong></p>\n" +
          "<p>\u0414\u043b\u044f \u0438\u0441\u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u043d\u0438\u044f \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u044f HUD \u0438 \u043d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438 \u043f\u0440\u043e\u0435\u043a\u0446\u0438\u043e\u043d\u043d\u043e\u0433\u043e \u0434\u0438\u0441\u043f\u043b\u0435\u044f Example \u0432 \u0432\u0430\u0448\u0435\u043c \u0430\u0432\u0442\u043e\u043c\u043e\u0431\u0438\u043b\u0435 (\u043d\u0430\u043f\u0440\u0438\u043c\u0435\u0440, \u044f\u0440\u043a\u043e\u0441\u0442\u0438, \u0443\u0433\u043b\u0430 \u043d\u0430\u043a\u043b\u043e\u043d\u0430 \u0438&nbsp;\u0442.&nbsp;\u0434.) \u043d\u0435 \u0442\u0440\u0435\u0431\u0443\u044e\u0442\u0441\u044f \u0432\u0430\u0448\u0438 \u043f\u0435\u0440\u0441\u043e\u043d\u0430\u043b\u044c\u043d\u044b\u0435 \u0434\u0430\u043d\u043d\u044b\u0435 \u0438\u043b\u0438 \u0434\u0430\u043d\u043d\u044b\u0435 \u0432\u0430\u0448\u0435\u0433\u043e \u0430\u0432\u0442\u043e\u043c\u043e\u0431\u0438\u043b\u044f. \u041e\u0431\u043c\u0435\u043d \u0434\u0430\u043d\u043d\u044b\u043c\u0438 \u0441 IT-\u0441\u0438\u0441\u0442\u0435\u043c\u0430\u043c\u0438 \u043a\u043e\u043c\u043f\u0430\u043d\u0438\u0438 Example&nbsp;Motors \u0438\u043b\u0438 \u0441\u0442\u043e\u0440\u043e\u043d\u043d\u0438\u0445 \u043f\u0440\u043e\u0432\u0430\u0439\u0434\u0435\u0440\u043e\u0432 \u043d\u0435 \u043e\u0441\u0443\u0449\u0435\u0441\u0442\u0432\u043b\u044f\u0435\u0442\u0441\u044f. \u0421\u043e\u0441\u0442\u0430\u0432\u043b\u0435\u043d\u0438\u0435 \u043f\u0440\u043e\u0444\u0438\u043b\u0435\u0439 \u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u0435\u043b\u0435\u0439 \u0442\u0430\u043a\u0436\u0435 \u0438\u0441\u043a\u043b\u044e\u0447\u0435\u043d\u043e.</p>\n" +
          "<p><strong>5. \u0412\u043d\u0435\u0441\u0435\u043d\u0438\u0435 \u0438\u0437\u043c\u0435\u043d\u0435\u043d\u0438\u0439 \u0432 \u043f\u043e\u043b\u043e\u0436\u0435\u043d\u0438\u0435 \u043e \u0437\u0430\u0449\u0438\u0442\u0435 \u0434\u0430\u043d\u043d\u044b\u0445</strong></p>\n" +
          "<p>\u041c\u044b \u043e\u0441\u0442\u0430\u0432\u043b\u044f\u0435\u043c \u0437\u0430 \u0441\u043e\u0431\u043e\u0439 \u043f\u0440\u0430\u0432\u043e \u043d\u0430 \u0432\u043d\u0435\u0441\u0435\u043d\u0438\u0435 \u0438\u0437\u043c\u0435\u043d\u0435\u043d\u0438\u0439 \u0432 \u0434\u0430\u043d\u043d\u043e\u0435 \u043f\u043e\u043b\u043e\u0436\u0435\u043d\u0438\u0435 \u043e \u0437\u0430\u0449\u0438\u0442\u0435 \u0434\u0430\u043d\u043d\u044b\u0445. \u0410\u043a\u0442\u0443\u0430\u043b\u044c\u043d\u0430\u044f \u0432\u0435\u0440\u0441\u0438\u044f \u043f\u043e\u043b\u043e\u0436\u0435\u043d\u0438\u044f \u0434\u043e\u0441\u0442\u0443\u043f\u043d\u0430 \u0432 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0438 HUD \u0432 \u043c\u0435\u043d\u044e &laquo;\u0412\u044b\u0445\u043e\u0434\u043d\u044b\u0435 \u0434\u0430\u043d\u043d\u044b\u0435/\u041f\u043e\u043b\u043e\u0436\u0435\u043d\u0438\u0435 \u043e \u0437\u0430\u0449\u0438\u0442\u0435 \u0434\u0430\u043d\u043d\u044b\u0445&raquo;. \u0420\u0435\u0433\u0443\u043b\u044f\u0440\u043d\u043e \u043f\u0440\u043e\u0432\u0435\u0440\u044f\u0439\u0442\u0435 \u0434\u0430\u043d\u043d\u044b\u0439 \u0440\u0430\u0437\u0434\u0435\u043b \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u044f, \u0447\u0442\u043e\u0431\u044b \u043e\u0441\u0442\u0430\u0432\u0430\u0442\u044c\u0441\u044f \u0432 \u043a\u0443\u0440\u0441\u0435 \u0434\u0435\u0439\u0441\u0442\u0432\u0443\u044e\u0449\u0438\u0445 \u043f\u043e\u043b\u043e\u0436\u0435\u043d\u0438\u0439 \u043e \u0437\u0430\u0449\u0438\u0442\u0435 \u0434\u0430\u043d\u043d\u044b\u0445.</p>\n" +
          "<p>&nbsp;</p>\n" +
          "<p>\u041f\u043e \u0441\u043e\u0441\u0442\u043e\u044f\u043d\u0438\u044e \u043d\u0430 10.01.2018</p>\n" +
          "<p>&nbsp;</p>";
  public static final String SV = "<p><strong>Dataskyddsh&auml;nvisningar HuD (Head up Display) app</strong></p>\n<p><strong>1. Giltighetsomr&aring;de</strong></p>\n<p>Personuppgifter samlas endast in, bearbetas, &ouml;verf&ouml;rs eller anv&auml;nds om detta &auml;r till&aring;tet i lag eller om anv&auml;ndaren har givit sitt medgivande till insamlandet, bearbetandet, &ouml;verf&ouml;randet och/eller anv&auml;ndandet av uppgifterna.&nbsp;</p>\n<p><strong>2. Ansvarig plats</strong></p>\n<p>Leverant&ouml;rer av &rdquo;AOZ Head-up Display App&rdquo; (&rdquo;HUD App&rdquo;) och den ansvariga platsen f&ouml;r anv&auml;ndningen av dina personuppgifter inom ramen f&ouml;r anv&auml;ndningen av appen &auml;r Example Motors, 00000 Exampletown (&rdquo;Example&rdquo;), om ej annat anges i dessa dataskyddsanvisningar.</p>\n<p><strong>3. Insamling av personuppgifter</strong></p>\n<p>Inst&auml;llningar/&aring;tkomst till &rdquo;HUD App&rdquo;</p>\n<p>Vid en h&auml;mtning av HUD App ombeds du att till&aring;ta f&ouml;ljande &aring;tkomster f&ouml;r denna app till extra funktioner i din mobila enhet. F&ouml;ljande funktioner finns h&auml;r:</p>\n<p>WLAN (WiFi)</p>\n<p><strong>4. Anv&auml;ndning av personuppgifter</strong></p>\n<p>Anv&auml;ndning av HUD App f&ouml;r att anpassa och st&auml;lla in &rdquo;AOZ Head-up-displayen&rdquo; (till exempel ljusstyrka, lutningsvinkel m.m.) i ditt fordon kr&auml;ver ingen personlig information fr&aring;n dig eller ditt fordon. Det finns ingen kommunikation med Example Motors IT-system eller andra leverant&ouml;rer fr&aring;n tredje part. Det g&aring;r inte heller att skapa anv&auml;ndarprofiler.</p>\n<p><strong>5. &Auml;ndringar av dessa dataskyddsbest&auml;mmelser</strong></p>\n<p>Vi f&ouml;rbeh&aring;ller oss r&auml;tten att n&auml;r som helst &auml;ndra dessa dataskyddsbest&auml;mmelser med verkan f&ouml;r framtiden. En vid varje tillf&auml;lle aktuell version &auml;r tillg&auml;nglig i din HUD App under menyalternativet &rdquo;Impressum/dataskydd&rdquo;. G&aring; regelbundet in och h&aring;ll dig informerad om de g&auml;llande dataskyddsbest&auml;mmelserna.</p>\n<p>Version 2018-01-10</p>\n<p>&nbsp;</p>";
  public static final String TR = "<p><strong>Veri Koruma Bilgileri H</strong><strong>uD (Head up Display) Uygulamas\u0131</strong></p>\n<p><strong>1. Ge&ccedil;erlilik alan\u0131</strong></p>\n<p>Ki\u015fisel bilgiler Example Motors taraf\u0131ndan sadece yasal olarak izin verilmesi veya kullan\u0131c\u0131n\u0131n veri toplama, i\u015fleme, iletme ve/veya kullanma konusunda r\u0131zas\u0131n\u0131n olmas\u0131 durumunda toplan\u0131r, i\u015flenir, iletilir veya kullan\u0131l\u0131r.&nbsp;</p>\n<p><strong>2. Sorumlu merci</strong></p>\n<p>\"AOZ Head-up Display Uygulamas\u0131\" (\"HUD Uygulamas\u0131\") sa\u011flay\u0131c\u0131s\u0131 ve bu uygulaman\u0131n kullan\u0131lmas\u0131 kapsam\u0131nda ki\u015fisel bilgilerinizin kullan\u0131m\u0131 ile ilgili sorumlu merci, bu veri koruma bilgilerinde aksi belirtilmedi\u011fi s&uuml;rece Example Motors, 00000 Exampletown (\"Example\") \u015firketidir.</p>\n<p><strong>3. Ki\u015fisel verilerin toplanmas\u0131</strong></p>\n<p>\"HUD Uygulaman\u0131z\u0131n\" Ayarlar\u0131 ve Eri\u015fimleri</p>\n<p>HUD uygulaman\u0131z\u0131 indirdi\u011finizde bu uygulaman\u0131n, mobil cihaz\u0131n\u0131z\u0131n ek fonksiyonlar\u0131na a\u015fa\u011f\u0131daki eri\u015fimlerine izin vermeniz talep edilir. Burada a\u015fa\u011f\u0131daki fonksiyonlar kaydedilmi\u015ftir:</p>\n<p>WLAN (WiFi)</p>\n<p><strong>4. Ki\u015fisel verilerin kullan\u0131m\u0131</strong></p>\n<p>\"AOZ Head-up Display\"inizin arac\u0131n\u0131zda bireysel yap\u0131land\u0131rma ve ayarlamas\u0131 (&ouml;r. ayd\u0131nlatma, e\u011fim a&ccedil;\u0131s\u0131 vb.) amac\u0131yla HUD uygulaman\u0131z\u0131n kullan\u0131m\u0131 i&ccedil;in ki\u015fisel verileriniz veya arac\u0131n\u0131z\u0131n verileri asla gerekmez. Example Motors veya di\u011fer &uuml;&ccedil;&uuml;nc&uuml; taraf sa\u011flay\u0131c\u0131lar\u0131n BT sistemleriyle ileti\u015fim ger&ccedil;ekle\u015fmez. Kullan\u0131c\u0131 profilinin olu\u015fmas\u0131 ayn\u0131 \u015fekilde &ouml;nlenmi\u015ftir</p>\n<p><strong>5. Bu veri gizlili\u011fi h&uuml;k&uuml;mlerinin de\u011fi\u015fiklikleri</strong></p>\n<p>Bu veri gizlili\u011fi h&uuml;k&uuml;mlerini, gelecekte etki etmek suretiyle de\u011fi\u015ftirme hakk\u0131m\u0131z\u0131 sakl\u0131 tutar\u0131z. G&uuml;ncel versiyonunu HUD uygulaman\u0131zda \"K&uuml;nye/Veri koruma\" men&uuml; noktas\u0131 alt\u0131nda bulabilirsiniz. L&uuml;tfen bu bilgileri d&uuml;zenli olarak se&ccedil;in ve y&uuml;r&uuml;rl&uuml;kteki veri gizlili\u011fi h&uuml;k&uuml;mleri hakk\u0131nda bilgi edinin.</p>\n<p>&nbsp;</p>\n<p>G&uuml;ncellik 10.01.2018</p>\n<p>&nbsp;</p>";
  public static final String ZH_CN = "<p><strong>HuD</strong><strong>\uff08</strong><strong>Head up Display</strong><strong>\uff0c\u5e73\u89c6\u663e\u793a\u5668\uff09\u5e94\u7528\u7a0b\u5e8f</strong> <strong>\u9690\u79c1\u4fdd\u62a4\u63d0\u793a</strong></p>\n" +
          "<p><strong>1. </strong><strong>\u9002\u7528\u8303\u56f4</strong></p>\n" +
          "<p>\u4ec5\u5f53\u7b26\u5408\u6cd5\u5f8b\u89c4\u5b9a\u7684\u8981\u6c42\u6216\u8005\u7528\u6237\u540c\u610f\u6536\u96c6\u3001\u52a0\u5de5\u3001\u4f20\u8f93\u548c/\u6216\u4f7f\u7528\u6570\u636e\u65f6\uff0cExample Motors\u624d\u6536\u96c6\u3001\u52a0\u5de5\u3001\u4f20\u8f93\u6216\u4f7f\u7528\u4e2a\u4eba\u5177\u4f53\u6570\u636e\u3002&nbsp;</p>\n" +
          "<p><strong>2. </strong><strong>\u8d1f\u8d23\u673a\u6784</strong></p>\n" +
          "<p>\u5982\u679c\u5728\u8fd9\u4e9b\u9690\u79c1\u4fdd\u62a4\u63d0\u793a\u4e2d\u672a\u505a\u5176\u4ed6\u8bf4\u660e\uff0c\u5219&ldquo;AOZ \u5e73\u89c6\u663e\u793a\u5668\u5e94\u7528\u7a0b\u5e8f&rdquo;\uff08HUD \u5e94\u7528\u7a0b\u5e8f\uff09\u7684\u4f9b\u5e94\u5546\u4ee5\u53ca\u5728\u4f7f\u7528\u5e94\u7528\u7a0b\u5e8f\u65f6\u4f7f\u7528\u60a8\u7684\u4e2a\u4eba\u5177\u4f53\u6570\u636e\u7684\u8d1f\u8d23\u673a\u6784\u4e3aExample Motors\uff08\u5730\u5740\uff1a00000 Exampletown\uff08&ldquo;Example&rdquo;\uff09\u3002</p>\n" +
          "<p><strong>3. </strong><strong>\u6536\u96c6\u4e2a\u4eba\u5177\u4f53\u6570\u636e</strong></p>\n" +
          "<p>\u60a8\u7684&ldquo;HUD \u5e94\u7528\u7a0b\u5e8f&rdquo;\u7684\u8bbe\u7f6e/\u8bbf\u95ee</p>\n" +
          "<p>\u5728\u4e0b\u8f7d HUD \u5e94\u7528\u7a0b\u5e8f\u65f6\u4f1a\u8bf7\u6c42\u60a8\u5141\u8bb8\u8be5\u5e94\u7528\u7a0b\u5e8f\u8bbf\u95ee\u60a8\u7684\u79fb\u52a8\u7ec8\u7aef\u8bbe\u5907\u4e0a\u7684\u4e0b\u5217\u989d\u5916\u529f\u80fd\u3002\u5728\u6b64\u4fdd\u5b58\u4e86\u4e0b\u5217\u529f\u80fd\uff1a</p>\n" +
          "<p>WLAN (WiFi)</p>\n" +
          "<p><strong>4. </strong><strong>\u4f7f\u7528\u4e2a\u4eba\u5177\u4f53\u6570\u636e</strong></p>\n" +
          "<p>\u4f7f\u7528 HUD \u5e94\u7528\u7a0b\u5e8f\u5728\u60a8\u7684\u8f66\u4e2d\u5bf9&ldquo;AOZ \u5e73\u89c6\u663e\u793a\u5668&rdquo;\u8fdb\u884c\u4e2a\u6027\u5316\u914d\u7f6e\u548c\u8bbe\u7f6e\uff08\u4f8b\u5982\u4eae\u5ea6\u3001\u503e\u659c\u89d2\u7b49\uff09\u65f6\u4e0d\u9700\u8981\u60a8\u6216\u60a8\u7684\u7231\u8f66\u7684\u5177\u4f53\u6570\u636e\u3002\u4e0d\u4e0eExample Motors\u6216\u5176\u4ed6\u7b2c\u4e09\u65b9\u4f9b\u5e94\u5546\u7684 IT \u7cfb\u7edf\u901a\u8baf\u3002\u540c\u6837\u4e0d\u9700\u8981\u5f62\u6210\u7528\u6237\u8d44\u6599</p>\n" +
          "<p><strong>5. \u9690\u79c1\u4fdd\u62a4\u6761\u6b3e\u7684\u53d8\u52a8</strong></p>\n" +
          "<p>\u6211\u4eec\u4fdd\u7559\u968f\u65f6\u4fee\u6539\u672c\u9690\u79c1\u4fdd\u62a4\u6761\u6b3e\u5e94\u5bf9\u672a\u6765\u4e4b\u9700\u7684\u6743\u5229\u3002\u6700\u65b0\u7248\u672c\u4fe1\u606f\u4f4d\u4e8e\u60a8\u7684 HUD \u5e94\u7528\u7a0b\u5e8f&ldquo;\u6cd5\u5f8b\u58f0\u660e/\u9690\u79c1\u4fdd\u62a4&rdquo;\u83dc\u5355\u9879\u4e0b\u3002\u8bf7\u5b9a\u671f\u9009\u62e9\u8fd9\u4e9b\u4fe1\u606f\u4e86\u89e3\u73b0\u884c\u6709\u6548\u7684\u9690\u79c1\u4fdd\u62a4\u6761\u6b3e\u3002</p>\n" +
          "<p>&nbsp;</p>\n" +
          "<p>2018.01.10 \u7248</p>\n" +
          "<p>&nbsp;</p>";
  public static final String JA = "<p><strong>HuD</strong><strong>\uff08\u30d8\u30c3\u30c9\u30a2\u30c3\u30d7</strong> <strong>\u30c7\u30a3\u30b9\u30d7\u30ec\u30a4\uff09\u30a2\u30d7\u30ea\u306e\u30c7\u30fc\u30bf\u4fdd\u8b77\u306b\u95a2\u3059\u308b\u6ce8\u610f\u4e8b\u9805</strong></p>\n" +
          "<p><strong>1. </strong><strong>\u9069\u7528\u7bc4\u56f2</strong></p>\n" +
          "<p>\u500b\u4eba\u60c5\u5831\u306f\u3001\u6cd5\u5f8b\u3067\u8a31\u53ef\u3055\u308c\u3066\u3044\u308b\u5834\u5408\u3001\u307e\u305f\u306f\u30e6\u30fc\u30b6\u30fc\u304c\u30c7\u30fc\u30bf\u306e\u53ce\u96c6\u3001\u51e6\u7406\u3001\u9001\u4fe1\u304a\u3088\u3073/\u307e\u305f\u306f\u4f7f\u7528\u306b\u540c\u610f\u3057\u305f\u5834\u5408\u306b\u306e\u307f\u3001Example Motors \u306b\u3088\u3063\u3066\u53ce\u96c6\u3001\u51e6\u7406\u3001\u9001\u4fe1\u307e\u305f\u306f\u4f7f\u7528\u3055\u308c\u307e\u3059\u3002&nbsp;</p>\n" +
          "<p><strong>2. </strong><strong>\u8cac\u4efb\u8005</strong></p>\n" +
          "<p>\u672c\u30c7\u30fc\u30bf\u4fdd\u8b77\u306b\u95a2\u3059\u308b\u6ce8\u610f\u4e8b\u9805\u3067\u7279\u306b\u660e\u8a18\u3055\u308c\u3066\u3044\u306a\u3044\u9650\u308a\u3001\u300cAOZ \u30d8\u30c3\u30c9\u30a2\u30c3\u30d7 \u30c7\u30a3\u30b9\u30d7\u30ec\u30a4 \u30a2\u30d7\u30ea\u300d\uff08\u300cHUD \u30a2\u30d7\u30ea\u300d\uff09\u306e\u63d0\u4f9b\u8005\u304a\u3088\u3073\u672c\u30a2\u30d7\u30ea\u306e\u4f7f\u7528\u306e\u7bc4\u56f2\u5185\u3067\u304a\u5ba2\u69d8\u306e\u500b\u4eba\u60c5\u5831\u306e\u4f7f\u7528\u306b\u95a2\u3059\u308b\u8cac\u4efb\u8005\u306f\u3001Example Motors\u300100000 Exampletown\uff08\u4ee5\u4e0b\u300cExample\u300d\uff09\u3068\u306a\u308a\u307e\u3059\u3002</p>\n" +
          "<p><strong>3. </strong><strong>\u500b\u4eba\u60c5\u5831\u306e\u53ce\u96c6</strong></p>\n" +
          "<p>\u300cHUD \u30a2\u30d7\u30ea\u300d\u306e\u8a2d\u5b9a/\u30a2\u30af\u30bb\u30b9</p>\n" +
          "<p>HUD \u30a2\u30d7\u30ea\u3092\u30c0\u30a6\u30f3\u30ed\u30fc\u30c9\u3059\u308b\u969b\u306b\u306f\u3001\u7d9a\u3044\u3066\u3053\u306e\u30a2\u30d7\u30ea\u304c\u643a\u5e2f\u7aef\u672b\u306e\u8ffd\u52a0\u6a5f\u80fd\u3078\u30a2\u30af\u30bb\u30b9\u3059\u308b\u3053\u3068\u3092\u8a31\u53ef\u3059\u308b\u3088\u3046\u306b\u6c42\u3081\u3089\u308c\u307e\u3059\u3002\u3053\u3053\u3067\u306f\u3001\u6b21\u306e\u6a5f\u80fd\u304c\u4f7f\u7528\u3055\u308c\u307e\u3059:</p>\n" +
          "<p>WLAN\uff08WiFi\uff09</p>\n" +
          "<p><strong>4. </strong><strong>\u500b\u4eba\u60c5\u5831\u306e\u4f7f\u7528</strong></p>\n" +
          "<p>\u304a\u5ba2\u69d8\u304c HUD \u30a2\u30d7\u30ea\u3092\u8eca\u5185\u3067\u300cAOZ \u30d8\u30c3\u30c9\u30a2\u30c3\u30d7 \u30c7\u30a3\u30b9\u30d7\u30ec\u30a4\u300d\u306e\u30ab\u30b9\u30bf\u30e0\u69cb\u6210\u3084\u8a2d\u5b9a\uff08\u660e\u308b\u3055\u3001\u50be\u659c\u89d2\u306a\u3069\uff09\u306b\u4f7f\u7528\u3055\u308c\u308b\u5834\u5408\u3001\u304a\u5ba2\u69d8\u306e\u500b\u4eba\u60c5\u5831\u3084\u304a\u5ba2\u69d8\u306e\u8eca\u4e21\u306e\u30c7\u30fc\u30bf\u306f\u4e0d\u8981\u3067\u3059\u3002Example Motors \u306e IT \u30b7\u30b9\u30c6\u30e0\u3084\u4ed6\u306e\u30b5\u30fc\u30c9\u30d1\u30fc\u30c6\u30a3\u306e\u30d7\u30ed\u30d0\u30a4\u30c0\u30fc\u3068\u306e\u901a\u4fe1\u306f\u884c\u308f\u308c\u307e\u305b\u3093\u3002\u30e6\u30fc\u30b6\u30fc \u30d7\u30ed\u30d5\u30a1\u30a4\u30eb\u306e\u4f5c\u6210\u3082\u9664\u5916\u3055\u308c\u307e\u3059</p>\n" +
          "<p><strong>5. \u672c\u30c7\u30fc\u30bf\u4fdd\u8b77\u898f\u5b9a\u306e\u5909\u66f4</strong></p>\n" +
          "<p>\u5f53\u793e\u306f\u3001\u672c\u30c7\u30fc\u30bf\u4fdd\u8b77\u898f\u5b9a\u3092\u5c06\u6765\u7684\u306b\u3044\u3064\u3067\u3082\u5909\u66f4\u3059\u308b\u6a29\u5229\u3092\u7559\u4fdd\u3057\u307e\u3059\u3002HUD \u30a2\u30d7\u30ea\u306e\u30e1\u30cb\u30e5\u30fc\u9805\u76ee\u300c\u6cd5\u7684\u60c5\u5831/\u30c7\u30fc\u30bf\u4fdd\u8b77\u300d\u3067\u968f\u6642\u3001\u6700\u65b0\u306e\u30d0\u30fc\u30b8\u30e7\u30f3\u3092\u3054\u5229\u7528\u3044\u305f\u3060\u3051\u307e\u3059\u3002\u5b9a\u671f\u7684\u306b\u3053\u308c\u3089\u306e\u60c5\u5831\u3092\u9078\u629e\u3057\u3066\u3001\u73fe\u884c\u306e\u30c7\u30fc\u30bf\u4fdd\u8b77\u898f\u5b9a\u3092\u3054\u89a7\u304f\u3060\u3055\u3044\u3002</p>\n" +
          "<p>&nbsp;</p>\n" +
          "<p>2018 \u5e74 1 \u6708 10 \u65e5\u73fe\u5728</p>\n" +
          "<p>&nbsp;</p>";

}
