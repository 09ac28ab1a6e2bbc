-- The app database, built into assets/data.db at build time. Every option begins with its label
-- letter, Answer holds the right labels, and IMAGE names assets/<IMAGE>.jpg.
CREATE TABLE QUESTION (ID INTEGER PRIMARY KEY, Answer TEXT, LABELL1 TEXT, LABELL2 TEXT, LABELL3 TEXT,
    LABELL4 TEXT, IMAGE TEXT, Expliqation TEXT, CAT INTEGER, PROPOTION TEXT, PROPOTION2 TEXT);
CREATE TABLE Categorie (ID INTEGER PRIMARY KEY, Name TEXT, Image TEXT);
CREATE TABLE FLAGS (ID INTEGER PRIMARY KEY, NAME TEXT, TITRE TEXT, TEXT TEXT, "DESC" TEXT, CATEGORIE INTEGER);

INSERT INTO QUESTION VALUES
(1, 'B', 'A Oui', 'B Non', '', '', 'q1', 'La ligne continue interdit de dépasser.', 1, 'Je peux dépasser ce véhicule :', ''),
(2, 'AC', 'A un piéton s''engage', 'B la route est droite', 'C un virage arrive', 'D la chaussée est sèche', 'q2',
    'Le piéton et le virage imposent de ralentir.', 1, 'Je ralentis car :', ''),
(3, 'AC', 'A je cède le passage', 'B je passe en premier', 'C je mets mon clignotant', 'D je ne signale rien', 'q3',
    'On cède le passage en entrant et on signale sa sortie.', 1, 'J''entre dans le giratoire :', 'J''en sors :'),
(4, 'C', 'A 50 km/h', 'B 70 km/h', 'C 90 km/h', '', 'q4', 'Hors agglomération, la vitesse est limitée à 90 km/h.', 2,
    'Sur cette route, je roule au plus à :', ''),
(5, 'A', 'A augmente', 'B diminue', '', '', 'q5', 'Sur route mouillée, on freine moins bien.', 2,
    'Par temps de pluie, la distance de freinage :', ''),
(6, 'ACD', 'A au feu rouge', 'B au feu vert', 'C au panneau stop', 'D au feu orange si je le peux sans danger', 'q6',
    'Le feu vert seul laisse passer.', 2, 'Je dois m''arrêter :', '');

INSERT INTO Categorie VALUES
(1, 'Panneaux de danger', 'danger'),
(2, 'Panneaux d''interdiction', 'interdiction');

INSERT INTO FLAGS VALUES
(1, 'virage', 'Virage à droite', 'Annonce un virage dangereux à droite.', 'Ralentir avant le virage.', 1),
(2, 'cassis', 'Cassis ou dos-d''âne', 'Annonce une bosse sur la chaussée.', 'Adapter sa vitesse.', 1),
(3, 'sens_interdit', 'Sens interdit', 'Interdit l''accès à tout véhicule.', 'Placé à l''entrée d''un sens unique.', 2),
(4, 'limite_50', 'Limitation de vitesse', 'Vitesse limitée à 50 km/h.', 'Jusqu''au panneau de fin.', 2);
