-- Love & relationship advice articles, shipped as assets/quedatabase.db. Read by DataBaseHelperblog.
-- Rows in cid order: maincat is the article title, para its one-line summary and fullpara the
-- article body (HTML, shown with Html.fromHtml). The image of row i is BlogMainActivity.imgs[i]
-- (drawables blog_1 .. blog_5). Sample content written for this project.
CREATE TABLE android_metadata (locale TEXT DEFAULT 'en_US');
INSERT INTO android_metadata VALUES ('en_US');

CREATE TABLE paragraph (cid INTEGER PRIMARY KEY, para TEXT, fullpara TEXT, maincat TEXT);
INSERT INTO paragraph VALUES
(1, 'Small daily habits that keep a relationship warm.',
 '<p>Big gestures are lovely, but closeness is built in small moments.</p><p><b>Say thank you.</b> Notice the little things your partner does and name them.</p><p><b>Put the phone down.</b> Ten minutes of full attention each evening is worth more than an hour of half-listening.</p><p><b>Keep a ritual.</b> A morning coffee together or a short walk after dinner gives you both something to look forward to.</p>',
 'Little Things That Matter'),
(2, 'How to disagree without hurting each other.',
 '<p>Every couple argues. What counts is how.</p><p><b>Talk about the problem, not the person.</b> "I felt alone at the party" lands softer than "You always ignore me".</p><p><b>Take a pause.</b> If voices rise, agree to stop for twenty minutes and come back calmer.</p><p><b>End with a plan.</b> Decide together one thing each of you will try next time.</p>',
 'Arguing Kindly'),
(3, 'Staying close when you live far apart.',
 '<p>Distance tests a relationship, but it can also make it stronger.</p><p><b>Set a rhythm.</b> A regular call time gives the week a shape.</p><p><b>Share the ordinary.</b> Photos of lunch or the view from the bus keep you part of each other''s day.</p><p><b>Count down together.</b> Always have the next visit on the calendar.</p>',
 'Love Across the Miles'),
(4, 'Simple ideas for a date that costs almost nothing.',
 '<p>Romance does not need a big budget.</p><p>Cook a new recipe together, have a picnic in the living room, watch the sunset from the highest point in town, or write each other letters and swap them over tea.</p><p>The best dates are the ones where you are both fully present.</p>',
 'Dates on a Budget'),
(5, 'Keeping your own friends and hobbies while in love.',
 '<p>A healthy couple is made of two whole people.</p><p><b>Keep your friendships.</b> Time with friends brings new stories home.</p><p><b>Make room for hobbies.</b> Support each other''s interests, even the ones you do not share.</p><p><b>Come back curious.</b> Ask about your partner''s day as if you were meeting for the first time.</p>',
 'Together and Still Yourself');
